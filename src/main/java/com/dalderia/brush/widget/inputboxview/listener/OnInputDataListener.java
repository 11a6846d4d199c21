package com.dalderia.brush.widget.inputboxview.listener;

import android.text.Editable;

/**
 * Hears what is typed into an input box view.
 */
public interface OnInputDataListener {

    /** Every box is filled; content is the whole code. */
    void onComplete(Editable editable, String content);

    /** The text changed; content is what is typed so far. */
    void onTextChange(Editable editable, String content);
}
