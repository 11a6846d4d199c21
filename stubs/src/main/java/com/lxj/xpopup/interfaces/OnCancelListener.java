// Small replacement for the XPopup library (com.lxj.xpopup): a listener of its built-in popups.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
