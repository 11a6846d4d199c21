// Small replacement for the ShapeView library (com.hjq.shape): a LinearLayout with a rounded solid
// background from app:shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.hjq.shape.ShapeBackground;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * Only the XML constructor exists here, unlike ShapeView.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
