// Small replacement for the ShapeView library (com.hjq.shape): a TextView with a rounded solid
// background from app:shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.shape.ShapeBackground;

public class ShapeTextView extends AppCompatTextView {

    /**
     * Only the XML constructor exists here, unlike ShapeView.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
