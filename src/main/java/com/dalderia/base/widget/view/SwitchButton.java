/*
 * Custom on/off switch view drawn as a pill-shaped track with a round thumb. The checked flag,
 * read from android:checked at construction, is its only state. A click toggles the flag,
 * setChecked redraws, and onDraw picks the colours and the thumb position from the flag.
 */
package com.dalderia.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;

import com.dalderia.base.R;

/**
 * On/off switch: a track with a round thumb; a tap flips it. android:checked sets the start state.
 */
public class SwitchButton extends View implements Checkable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int onColor;
    private final int offColor;
    private final int thumbColor;
    private boolean checked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checked = array.getBoolean(R.styleable.SwitchButton_android_checked, false);
        array.recycle();
        onColor = context.getColor(R.color.widget_switch_on);
        offColor = context.getColor(R.color.widget_switch_off);
        thumbColor = context.getColor(R.color.widget_switch_thumb);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        toggle();
        // Toggling before super.performClick lets any click listener already see the new state.
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Only a redraw follows; no listener is told of the change.
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44 by 24 dp, which resolveSize keeps unless the parent's spec is
        // exact or smaller; at density 2 that is 88 by 48 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(thumbColor);
        // The thumb centre sits one radius in from the end that the state points to; with a height
        // of 48 the radius is 24, so the thumb of radius 19.2 is centred at x 24 when off and at
        // width minus 24 when on.
        float cx = checked ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }
}
