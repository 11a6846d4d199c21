// Small replacement for the ShapeView library (com.hjq.shape): builds the rounded solid background
// of ShapeTextView and ShapeLinearLayout from their app:shape_* attributes.
package com.hjq.shape;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeBackground {

    private ShapeBackground() {
    }

    /** Sets the background only when the view's XML gives a fill or an outline. */
    public static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        if (a.hasValue(R.styleable.ShapeView_shape_solidColor)
                || a.hasValue(R.styleable.ShapeView_shape_strokeColor)) {
            int solid = a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT);
            float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
            int strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT);
            int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            StateListDrawable states = new StateListDrawable();
            // Only the disabled, selected and default states are built here, from a solid fill,
            // corner radius and stroke. The ShapeView library also reads pressed and focused
            // fills, gradients and shadows, which this stub ignores.
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(
                    a.getColor(R.styleable.ShapeView_shape_solidDisabledColor, solid),
                    radius, strokeColor, strokeWidth));
            states.addState(new int[]{android.R.attr.state_selected}, shape(
                    a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, solid),
                    radius, strokeColor, strokeWidth));
            states.addState(new int[]{}, shape(solid, radius, strokeColor, strokeWidth));
            view.setBackground(states);
        }
        a.recycle();
    }

    private static GradientDrawable shape(int color, float radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
