/*
 * Custom view that draws a round check box and animates between its two states. The checked flag
 * flips at once. fraction, driven by a ValueAnimator, scales the checked circle on every frame.
 * onDraw layers an unchecked fill, a ring, the checked circle and, only when fraction reaches 1, a
 * tick. Colours and duration are read from styled attributes, falling back to colour resources and
 * 300 ms.
 */
package com.dalderia.brush.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;

import com.dalderia.brush.R;

/**
 * Round check box: a tap toggles it, and the checked colour grows from the centre over duration
 * ms before the tick shows.
 */
public class SmoothCheckBox extends View implements Checkable {

    private final int colorChecked;
    private final int colorTick;
    private final int colorUnchecked;
    private final int colorUncheckedStroke;
    private final int duration;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /** 0 unchecked, 1 checked; in between while animating. */
    private float fraction;
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read once into final fields, so a change of colour or duration needs a
        // new view.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        colorChecked = array.getColor(R.styleable.SmoothCheckBox_color_checked, context.getColor(R.color.widget_check_checked));
        colorTick = array.getColor(R.styleable.SmoothCheckBox_color_tick, context.getColor(R.color.widget_check_tick));
        colorUnchecked = array.getColor(R.styleable.SmoothCheckBox_color_unchecked, context.getColor(R.color.widget_check_unchecked));
        colorUncheckedStroke = array.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, context.getColor(R.color.widget_check_unchecked_stroke));
        duration = array.getInt(R.styleable.SmoothCheckBox_duration, 300);
        // recycle must come after the last read from the TypedArray.
        array.recycle();
        // Clickable so that a tap reaches performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggles before calling super, so click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning on an unchanged state leaves a running animation alone instead of restarting
        // it.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Cancelling the old animator stops its listener from writing fraction. The new one starts
        // from the current fraction, so a second tap halfway reverses from, say, 0.4 back to 0.
        if (animator != null) {
            animator.cancel();
        }
        // The full duration applies even to a partial run, so reversing from 0.4 still takes the
        // whole duration.
        animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 20 dp in pixels, 60 px at density 3. resolveSize keeps it unless the
        // parent sets an exact size or a smaller limit.
        setMeasuredDimension(resolveSize((int) (20 * density), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller side, so the circle stays inside the view. A 60 by 60 view
        // gives radius 30 and stroke 3.75.
        float radius = Math.min(cx, cy);
        float stroke = radius / 8f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorUnchecked);
        // The fill is inset by one stroke, and the ring is centred half a stroke in, so the ring
        // spans 26.25 to 30 and its outer edge meets the view's edge.
        canvas.drawCircle(cx, cy, radius - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colorUncheckedStroke);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorChecked);
        // Drawn over the unchecked circle. At fraction 0 its radius is 0 and nothing shows; at 1
        // it covers the ring as well.
        canvas.drawCircle(cx, cy, radius * fraction, paint);

        // The exact compare holds because the animator ends on the literal 1f. While checking is
        // still running, or once unchecking starts, no tick is drawn.
        if (fraction == 1f) {
            tick.reset();
            // Tick points are fractions of the radius around the centre, so the tick scales with
            // the view.
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(colorTick);
            canvas.drawPath(tick, paint);
        }
    }
}
