// Small replacement for the TitleBar library (com.hjq.bar): a bar with a back arrow on the left, a
// centred title (app:title, or setTitle) and a right text (app:rightTitle), reporting clicks to an
// OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addItem(R.id.bar_left, Gravity.START, 15, Color.parseColor("#666666"));
        titleView = addItem(R.id.bar_title, Gravity.CENTER, 17, Color.parseColor("#333333"));
        rightView = addItem(R.id.bar_right, Gravity.END, 15, Color.parseColor("#666666"));
        setMinimumHeight((int) dp(48));

        // Only app:title and app:rightTitle are read in this stub, unlike the TitleBar library,
        // which also reads attributes for the left text, icons and colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        a.recycle();
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context.getDrawable(R.drawable.bar_arrows_left), null, null, null);
    }

    private TextView addItem(int id, int gravity, int textSizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        int padding = (int) dp(15);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this::onItemClick);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    private void onItemClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else {
            listener.onRightClick(v);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
