/*
 * Shows a whole number clamped between 0 and a settable maximum. The minus and plus buttons change
 * it, and so does an XPopup input dialog that opens when the number is tapped. The buttons, the
 * dialog's confirm and a lowered maximum all end in setCurrentNumber, which clamps the value,
 * rewrites the text and notifies the listener. The maximum starts at 0, so no value above 0 can be
 * held until setMaxNumber is called. setActivity must come before the number is tapped, since the
 * dialog is built on that activity.
 */
package com.dalderia.brush.widget.answer;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalderia.brush.R;
import com.lxj.xpopup.XPopup;

/**
 * A number from 0 to maxNumber with minus and plus buttons. Tapping the number opens an input
 * dialog on the activity.
 */
public class NumberPickView extends LinearLayout {

    public interface NumberChangeListener {
        void onChange();
    }

    private final TextView numberText;
    private Activity activity;
    private NumberChangeListener listener;
    private int maxNumber;
    private int currentNumber;

    public NumberPickView(Context context) {
        this(context, null);
    }

    public NumberPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.number_picker_view_layout, this, true);
        numberText = findViewById(R.id.number_text);
        // Each button passes one step past the current value, and setCurrentNumber clamps it, so
        // minus at 0 asks for -1 and gets 0, and plus at maxNumber stays at maxNumber.
        findViewById(R.id.reduce_button).setOnClickListener(v -> setCurrentNumber(currentNumber - 1));
        findViewById(R.id.add_button).setOnClickListener(v -> setCurrentNumber(currentNumber + 1));
        numberText.setOnClickListener(v -> {
            var popup = new XPopup.Builder(activity)
                    .autoDismiss(true)
                    .asInputConfirm("修改数值", null, String.valueOf(currentNumber), "请输入数值", text -> {
                        if (!text.isEmpty()) {
                            // more digits than an int holds are past any maximum
                            setCurrentNumber(text.length() > 9 ? maxNumber : Integer.parseInt(text));
                        }
                    });
            popup.show();
            // The field is looked up only after show() and then set to numeric input, so the
            // dialog offers a number keyboard.
            EditText editText = popup.findViewById(R.id.et_input);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        });
        // currentNumber is still its default 0 here, so the view starts by showing 0.
        numberText.setText(String.valueOf(currentNumber));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNumberChangeListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * A lower maximum also lowers the current number.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        if (currentNumber > maxNumber) {
            setCurrentNumber(maxNumber);
        }
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * Kept within 0 and maxNumber; the listener hears every call.
     */
    public void setCurrentNumber(int number) {
        // With maxNumber 10, 15 becomes 10, -3 becomes 0 and 7 stays 7; with a negative maximum,
        // min gives at most that maximum and max lifts it to 0, so every input yields 0.
        currentNumber = Math.max(0, Math.min(number, maxNumber));
        numberText.setText(String.valueOf(currentNumber));
        if (listener != null) {
            listener.onChange();
        }
    }
}
