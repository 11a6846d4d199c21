/*
 * Draws a semicircular gauge: three stacked half-ellipses form the background, and a thick blue
 * arc shows progress from a 0–100 rate. onSizeChanged builds the three bounding rectangles from
 * the view size, and onDraw needs them to be in place. setScore changes the rate and asks for a
 * redraw. One shared Paint is reconfigured step by step during each draw.
 */
package com.dalderia.brush.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DashView extends View {

    public Context mContext;

    public Paint paint = new Paint();

    //进度显示  0 - 100
    public int rate = 60 ;

    public int viewWidth;
    public int viewHeight;

    public final CornerPathEffect effect = new CornerPathEffect(15);

    public RectF rf;
    public RectF rf2;
    public RectF rf3;

    public DashView(Context context) {
        super(context);
        initView(context);
    }

    public DashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Each rectangle is twice the view height, so drawing from 180 through 360 degrees gives
        // the upper half of the oval with its flat edge on the view's bottom edge. For a 400×200
        // view, rf spans 0,0 to 400,400. rf2 and rf3 are inset 20 and 50 on the top, left and
        // right.
        rf = new RectF(0,0, viewWidth,viewHeight *2);
        rf2 = new RectF(20,20, viewWidth - 20,viewHeight *2);
        rf3 = new RectF(50,50, viewWidth - 50,viewHeight *2);

    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The style is reset on every draw because the progress arc below leaves the paint set to
        // STROKE.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The progress arc below leaves a width of 30 on the paint; the rings are drawn without it.
        paint.setStrokeWidth(0);
        // The shapes go from largest to smallest, so each smaller half-ellipse covers the middle
        // of the previous one. This leaves visible bands 20 and 30 pixels wide.
        paint.setColor(Color.parseColor("#E6EBFF"));
        canvas.drawArc(rf,180,180,false,paint);

        paint.setColor(Color.parseColor("#FBFCFF"));
        canvas.drawArc(rf2,180,180,false,paint);

        paint.setColor(Color.WHITE);
        canvas.drawArc(rf3,180,180,false,paint);

        paint.setColor(Color.parseColor("#0F8FFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(30);
        // The sweep is 180 * rate / 100 in float. For example, rate 60 gives 108 degrees. With
        // useCenter false, only the arc is stroked, with no lines to the centre.
        canvas.drawArc(rf,180,180 * rate/100f,false,paint);


    }

    /**
     * The score becomes the rate unchanged, so it is expected in 0 to 100. invalidate schedules
     * onDraw, which recomputes the sweep.
     */
    public void setScore(int score) {
        this.rate = score;
        invalidate();
    }
}
