/*
 * Draws a two-part ring comparing the xs and funds values, with each share's percentage printed in
 * the middle. initPaints derives percentages, sweep angles and paints from the two values and
 * invalidates, and each setter calls it after a change. onSizeChanged supplies the bounds that
 * onDraw uses. When both values are 0, a plain ring with placeholder text is drawn instead.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.briladex.briladex.R;
import com.briladex.briladex.util.ToastUtil;

public class RingChart extends View {

	private int textSize;
	private int emptyTextSize;
	private int startAngleOffset;
	private float fundsValue;
	private float xsValue;

	private float xsPercent;
	private float fundsPercent;
	private int xsSweepAngle;
	private int fundsSweepAngle;
	private int fundsStartAngle;

	private Paint xsArcPaint;
	private Paint fundsArcPaint;
	private Paint xsTextPaint;
	private Paint fundsTextPaint;
	private Paint centerPaint;
	private Paint emptyRingPaint;
	private Paint emptyTextPaint;

	private RectF arcBounds;
	private RectF innerBounds;
	private int viewWidth;
	private int viewHeight;
	private int ringMargin;

	public RingChart(Context context, AttributeSet attrs) {
		super(context, attrs);

		// -90 puts the start at the top, because Android measures arc angles clockwise from three
		// o'clock.
		startAngleOffset = -90;
		xsValue = 75;
		fundsValue = 25;

		initPaints();
	}

	/**
	 * Recomputes everything from the current values: with 75 and 25, xsPercent is 0.75, the xs arc
	 * sweeps 270 degrees from -90, and the funds arc starts at 180 and sweeps 90.
	 */
	private void initPaints() {

		ringMargin = ToastUtil.dpToPx(getContext(), 12.0F);
		textSize = ToastUtil.dpToPx(getContext(), 26.0F);
		emptyTextSize = ToastUtil.dpToPx(getContext(), 18.0F);

		// The == 0 guards keep a share at 0 instead of dividing 0 by 0 when both values are 0; if
		// only one value is non-zero, that one gets 1.0 and the other 0.
		xsPercent = xsValue == 0 ? 0 : xsValue / (xsValue + fundsValue);
		fundsPercent = fundsValue == 0 ? 0 : fundsValue
				/ (xsValue + fundsValue);

		// The int casts truncate, so the two sweeps can total less than 360: values 1 and 6 give
		// 51 and 308, a one-degree gap.
		xsSweepAngle = (int) (xsPercent * 360);
		fundsStartAngle = startAngleOffset + xsSweepAngle;
		fundsSweepAngle = (int) (fundsPercent * 360);

		xsArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		xsArcPaint.setColor(getResources().getColor(R.color.xsCount));
		xsArcPaint.setStyle(Paint.Style.STROKE);
		xsArcPaint.setStrokeWidth(3 * ringMargin);

		fundsArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fundsArcPaint.setColor(getResources().getColor(R.color.fundsCount));
		fundsArcPaint.setStyle(Paint.Style.STROKE);
		fundsArcPaint.setStrokeWidth(3 * ringMargin);

		xsTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		xsTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		xsTextPaint.setColor(getResources().getColor(R.color.xsCount));
		xsTextPaint.setTextSize(textSize);

		fundsTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fundsTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		fundsTextPaint.setColor(getResources().getColor(R.color.fundsCount));
		fundsTextPaint.setTextSize(textSize);

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setColor(getResources().getColor(R.color.jjrsy_background));

		emptyRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		emptyRingPaint.setStyle(Paint.Style.STROKE);
		emptyRingPaint.setStrokeWidth(3 * ringMargin);
		emptyRingPaint.setColor(Color.LTGRAY);

		emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		emptyTextPaint.setTextSize(emptyTextSize);
		emptyTextPaint.setColor(getResources().getColor(R.color.font_grey));

		invalidate();

	}

	public float getFundsValue() {
		return fundsValue;
	}

	public float getXsValue() {
		return xsValue;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (xsValue == 0 && fundsValue == 0) {// 空数据背景

			canvas.drawArc(arcBounds, 0, 360, false, emptyRingPaint);
			canvas.drawArc(innerBounds, 0, 360, true, centerPaint);

			canvas.drawText("暂无", viewWidth / 2 - emptyTextSize, viewHeight / 2
					+ emptyTextSize / 3, emptyTextPaint);

		} else {

			// When xs is not the whole ring, the funds arc is drawn one degree longer, which
			// closes the gap left by the truncated sweep angles.
			if (xsPercent * 100 != 100) {

				canvas.drawArc(arcBounds, startAngleOffset, xsSweepAngle,
						false, xsArcPaint);
				canvas.drawArc(arcBounds, fundsStartAngle, fundsSweepAngle + 1,
						false, fundsArcPaint);
				// The filled oval uses the same rectangle as the ring's centre line, so it covers
				// the inner half of the 36dp stroke and leaves about 18dp of ring visible.
				canvas.drawArc(innerBounds, 0, 360, true, centerPaint);

			} else {

				canvas.drawArc(arcBounds, startAngleOffset, xsSweepAngle,
						false, xsArcPaint);
				canvas.drawArc(arcBounds, fundsStartAngle, fundsSweepAngle,
						false, fundsArcPaint);
				canvas.drawArc(innerBounds, 0, 360, true, centerPaint);

			}

			// A 100% label has three digits, so it starts a full text size left of centre instead
			// of three quarters; the xs label sits just above the centre line and the funds label
			// one text size below it.
			if (xsPercent * 100 == 100) {

				canvas.drawText(
						String.format("%.0f", xsPercent * 100) + "%",
						viewWidth / 2 - textSize, viewHeight / 2 - textSize / 4,
						xsTextPaint);

			} else {

				canvas.drawText(
						String.format("%.0f", xsPercent * 100) + "%",
						viewWidth / 2 - textSize * 3 / 4, viewHeight / 2
								- textSize / 4, xsTextPaint);

			}

			if (fundsPercent * 100 == 100) {

				canvas.drawText(
						String.format("%.0f", fundsPercent * 100) + "%",
						viewWidth / 2 - textSize, viewHeight / 2 + textSize,
						fundsTextPaint);

			} else {

				canvas.drawText(
						String.format("%.0f", fundsPercent * 100) + "%",
						viewWidth / 2 - textSize * 3 / 4, viewHeight / 2
								+ textSize, fundsTextPaint);

			}
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// The bounds are inset by two ring margins (24dp); with the 36dp stroke centred on them,
		// the ring's outer edge lands 6dp inside the view.
		int halfViewMargin = ringMargin * 2;
		arcBounds = new RectF(0 + halfViewMargin, 0 + halfViewMargin, w
				- halfViewMargin, h - halfViewMargin);

		innerBounds = new RectF(0 + halfViewMargin, 0 + halfViewMargin, w
				- halfViewMargin, h - halfViewMargin);

		viewWidth = w;
		viewHeight = h;

	}

	/**
	 * Each setter rebuilds all derived values and paints and requests a redraw.
	 */
	public void setFundsValue(float value) {
		fundsValue = value;
		initPaints();
	}

	public void setXsValue(float value) {
		xsValue = value;
		initPaints();
	}
}
