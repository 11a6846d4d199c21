// Small replacement for the XPopup library (com.lxj.xpopup): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public boolean isTouchThrough;
    public boolean isCenterHorizontal;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public boolean isRequestFocus = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public int offsetX;
    public int offsetY;
    public View atView;
}
