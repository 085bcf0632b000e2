/*
 * Draws two fixed concentric arcs over the upper half of a square sized from the screen width: a
 * wider track stroke with a thinner progress stroke drawn on top. Nothing changes them after
 * construction.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.briladex.briladex.util.ToastUtil;

public class RingView extends View {

    private int viewSize;
    private int arcInset;
    private Paint progressPaint;
    private Paint trackPaint;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The arcs are fitted to the screen width, not to the view's measured size, and arcInset
        // sets how far they sit from the edges.
        viewSize = ToastUtil.getScreenWidth(context);
        arcInset = ToastUtil.dpToPx(context, 60.0F);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(6);
        progressPaint.setColor(Color.parseColor("#ffd101"));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(12);
        trackPaint.setColor(Color.parseColor("#e6e6e4"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A start of 180 with a sweep of 180 runs clockwise from nine o'clock through twelve to
        // three. The track's rectangle is 8px smaller on every side than the progress rectangle;
        // if arcInset is 180px on a 1080px screen, the progress rectangle runs from 60,45 to
        // 900,900.
        super.onDraw(canvas);

        // 画轨道

        canvas.drawArc(new RectF(arcInset / 3 + 8,
                arcInset / 4 + 8,
                viewSize - arcInset - 8,
                viewSize - arcInset - 8),
                180,
                180,
                false,
                trackPaint);

        // 画进度条

        canvas.drawArc(new RectF(arcInset / 3,
                arcInset / 4,
                viewSize - arcInset,
                viewSize - arcInset),
                180,
                180,
                false,
                progressPaint);

    }

}
