// Small replacement for the XPopup library (com.lxj.xpopup): a confirm popup with a text field
// (id et_input) whose text goes to the listener (XPopup.Builder.asInputConfirm).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.lxj.xpopup.R;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener listener) {
        super(context, title, content, null, null, null, null, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_center_input_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.et_input);
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setText(inputContent);
            editText.setSelection(inputContent.length());
        }
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }
}
