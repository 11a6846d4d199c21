/*
 * Turns an edit text into a row of square digit boxes. The constructor reads the box count, size,
 * spacing and text style from attributes with defaults, limits input to that many digits and
 * forwards every text change to an OnInputDataListener. onMeasure sizes the view to fit the row
 * exactly. onDraw paints each box itself, outlining the next box to fill and drawing one typed
 * digit in each filled box. The text is the only state, and the boxes are redrawn from it each
 * time.
 */
package com.dalderia.brush.widget.inputboxview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalderia.brush.R;
import com.dalderia.brush.widget.inputboxview.listener.OnInputDataListener;

/**
 * A digit code typed into a row of boxes (six unless input_box_number says otherwise). The
 * listener hears each change and, once every box is filled, the whole code.
 */
public class VerifyCodeView extends AppCompatEditText {

    /**
     * Box count, which is also the length filter's limit and the length at which onComplete fires.
     */
    private final int number;
    /**
     * Side of each square box in pixels, used as both its width and its height.
     */
    private final int boxWidth;
    private final int spacing;
    private final int normalColor;
    private final int selectColor;
    private final int boxColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnInputDataListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are given in dp and scaled by the density: at density 3, 44 dp becomes 132 px
        // and 10 dp becomes 30 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
        number = array.getInt(R.styleable.VerifyCodeView_input_box_number, 6);
        boxWidth = array.getDimensionPixelSize(R.styleable.VerifyCodeView_input_box_width, (int) (44 * density));
        spacing = array.getDimensionPixelSize(R.styleable.VerifyCodeView_input_box_spacing, (int) (10 * density));
        int textColor = array.getColor(R.styleable.VerifyCodeView_input_box_text_color, context.getColor(R.color.colorInputBoxTextColor));
        float textSize = array.getDimension(R.styleable.VerifyCodeView_input_box_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        array.recycle();
        normalColor = context.getColor(R.color.colorInputBoxNormal);
        selectColor = context.getColor(R.color.colorInputBoxSelect);
        boxColor = context.getColor(R.color.colorInputBoxBg);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextColor(textColor);
        // With no background and the cursor hidden, only what onDraw paints is seen.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typing or pasting stops at the box count, so the text never grows longer than number.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                listener.onTextChange(s, s.toString());
                // Fires on every change that leaves the text exactly full, so retyping the last
                // digit reports the code again; onTextChange is always heard first.
                if (s.length() == number) {
                    listener.onComplete(s, s.toString());
                }
            }
        });
    }

    public void setOnInputDataListener(OnInputDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six boxes of 44 dp with 10 dp gaps need 6*44 + 5*10 = 314 dp across, and the height asks
        // for one box; resolveSize keeps these unless the parent's spec fixes or caps them.
        int width = number * boxWidth + (number - 1) * spacing;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(boxWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The boxes stand in for the edit text's own drawing.
        String code = String.valueOf(getText());
        // One dp in pixels serves as the outline width and as the inset on every side, so the
        // stroke stays inside each box's square.
        float stroke = getResources().getDisplayMetrics().density;
        float radius = boxWidth / 8f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The row is centred in the view.
        float startX = (getWidth() - number * boxWidth - (number - 1) * spacing) / 2f;
        // The same centring is applied vertically, so a view taller than one box keeps the row in
        // its middle.
        float top = (getHeight() - boxWidth) / 2f;
        for (int i = 0; i < number; i++) {
            float left = startX + i * (boxWidth + spacing);
            rect.set(left + stroke, top + stroke, left + boxWidth - stroke, top + boxWidth - stroke);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(boxColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // The box at the index equal to the text length is the next to fill and gets the
            // select colour; once every box is filled, no box is highlighted.
            paint.setColor(i == code.length() ? selectColor : normalColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // Ascent is negative, so subtracting the mean of ascent and descent from the box's
                // midline puts the glyph's visual centre there.
                float baseline = top + boxWidth / 2f - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(String.valueOf(code.charAt(i)), left + boxWidth / 2f, baseline, paint);
            }
        }
    }
}
