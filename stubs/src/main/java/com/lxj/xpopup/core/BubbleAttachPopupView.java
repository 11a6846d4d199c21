// Small replacement for the XPopup library (com.lxj.xpopup): a popup below the view given to
// XPopup.Builder.atView(...), drawn as a bubble with an arrow pointing at that view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.NonNull;

public abstract class BubbleAttachPopupView extends BasePopupView {

    protected int bubbleBgColor = Color.WHITE;
    protected int bubbleShadowSize = 6;
    protected int bubbleShadowColor = Color.parseColor("#33000000");
    protected int arrowWidth = 24;
    protected int arrowHeight = 14;
    protected int arrowRadius = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final RectF body = new RectF();
    private int arrowX;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    void placeWindow(Window window) {
        setPadding(bubbleShadowSize, bubbleShadowSize + arrowHeight, bubbleShadowSize, bubbleShadowSize);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View anchor = popupInfo.atView;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int width = getMeasuredWidth();
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        int x;
        if (popupInfo.isCenterHorizontal) {
            x = anchorCenter - width / 2;
        } else if (anchorCenter > getResources().getDisplayMetrics().widthPixels / 2) {
            x = location[0] + anchor.getWidth() - width;
        } else {
            x = location[0];
        }
        x += popupInfo.offsetX;
        arrowX = Math.max(bubbleShadowSize + arrowWidth,
                Math.min(width - bubbleShadowSize - arrowWidth, anchorCenter - x));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        // This stub always places the bubble below the anchor. The XPopup library's attach popups
        // move above the anchor when there is too little room below it.
        params.y = location[1] + anchor.getHeight() + popupInfo.offsetY;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bubbleBgColor);
        paint.setShadowLayer(bubbleShadowSize, 0, 0, bubbleShadowColor);
        paint.setPathEffect(null);
        float top = bubbleShadowSize + arrowHeight;
        body.set(bubbleShadowSize, top, getWidth() - bubbleShadowSize, getHeight() - bubbleShadowSize);
        float corner = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(body, corner, corner, paint);
        arrow.reset();
        arrow.moveTo(arrowX - arrowWidth / 2f, top + 1);
        arrow.lineTo(arrowX, bubbleShadowSize);
        arrow.lineTo(arrowX + arrowWidth / 2f, top + 1);
        arrow.close();
        paint.setShadowLayer(0, 0, 0, 0);
        paint.setPathEffect(new CornerPathEffect(arrowRadius));
        canvas.drawPath(arrow, paint);
    }
}
