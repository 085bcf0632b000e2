/*
 * Draws a ring split into a red arc for percent and a dark gray arc for the rest, starting at
 * twelve o'clock and running clockwise.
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

public class CircleView extends View{
	private float percent = 0.5f;
	private Paint redPaint;
	private Paint grayPaint;
	private RectF arcRect;
	private int strokeWidth=ToastUtil.dpToPx(getContext(), 1);
	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		redPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		redPaint.setColor(Color.RED);
		redPaint.setStyle(Paint.Style.STROKE);
		redPaint.setStrokeWidth(strokeWidth*3);
		grayPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		grayPaint.setColor(Color.DKGRAY);
		grayPaint.setStyle(Paint.Style.STROKE);
		grayPaint.setStrokeWidth(strokeWidth*3);
	}
	public float getAngle() {
		return percent*360;
	}
	/**
	 * Angle 270 is the top in Android's clockwise degrees; e.g. percent 0.25 gives a red sweep of
	 * 90 and a gray sweep of 270 starting at 360. abs keeps the gray sweep positive when percent
	 * exceeds 1.
	 */
	protected void onDraw(Canvas canvas) {
		canvas.drawArc(arcRect, 270, getAngle(), false, redPaint);
		canvas.drawArc(arcRect, 270+getAngle(), Math.abs(360-getAngle()), false, grayPaint);
		super.onDraw(canvas);
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Insetting by twice the base width keeps the triple-width stroke, which is centered on
		// the path, inside the view.
		arcRect = new RectF(0+2*strokeWidth, 0+2*strokeWidth, w-2*strokeWidth, h-2*strokeWidth);
		invalidate();
	}
	public void setPersent(float percent) {
		this.percent=percent;
		invalidate();
	}
}
