/*
 * Password edit text whose end compound slot holds an eye icon that reflects and toggles whether
 * the text is masked. The shown flag, the transformation method and the icon change together in
 * show. The constructor calls show so that the text starts masked and the end slot is filled.
 */
package com.dalderia.base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dalderia.base.R;

/**
 * Password field: the text starts hidden and the eye icon at the end shows or hides it.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable hiddenDrawable;
    private final Drawable shownDrawable;
    private boolean shown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hiddenDrawable = ContextCompat.getDrawable(context, R.drawable.widget_password_off);
        shownDrawable = ContextCompat.getDrawable(context, R.drawable.widget_password_on);
        hiddenDrawable.setBounds(0, 0, hiddenDrawable.getIntrinsicWidth(), hiddenDrawable.getIntrinsicHeight());
        shownDrawable.setBounds(0, 0, shownDrawable.getIntrinsicWidth(), shownDrawable.getIntrinsicHeight());
        show(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - icon.getBounds().width()) {
            show(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void show(boolean shown) {
        this.shown = shown;
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Switching the transformation method can move the cursor, so it is put back at the end of
        // the text.
        setSelection(length());
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], shown ? shownDrawable : hiddenDrawable, drawables[3]);
    }
}
