/*
 * Animates the header scroll of a PullToRefreshBase from one offset to another over a set
 * duration. It reposts itself each frame until it reaches the target or is cancelled, then calls
 * the finished listener.
 */
package com.briladex.briladex.widge;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	final PullToRefreshBase target;
	private boolean running;
	private long startTime;
	private int currentY;
	private final int to;
	private final long duration;
	private ScrollFinishedListener listener;
	private final int from;
	private final Interpolator interpolator;

	public SmoothScrollRunnable(PullToRefreshBase pullToRefreshBase, int fromY, int toY, long durationMs,
			ScrollFinishedListener scrollFinishedListener) {
		this.target = pullToRefreshBase;
		this.running = true;
		this.startTime = -1;
		this.currentY = -1;
		this.from = fromY;
		this.to = toY;
		this.interpolator = pullToRefreshBase.scrollInterpolator;
		this.duration = durationMs;
		this.listener = scrollFinishedListener;
	}

	public final void cancel() {
		this.running = false;
		target.removeCallbacks(this);
	}

	@Override
	public final void run() {
		long currentTimeMillis;
		// The first run only records the start time and reposts; positions begin on the next
		// frame.
		if (this.startTime == -1) {
			this.startTime = System.currentTimeMillis();
		} else {
			// Elapsed time is scaled to 0..1000, clamped and interpolated: going from 0 to -200
			// over 200ms, after 100ms the scaled time is 500, and if the interpolator returns 0.5
			// the offset is 0-100=-100. The duration must not be 0, since it is a divisor.
			currentTimeMillis = (System.currentTimeMillis() - this.startTime)
					* 1000 / this.duration;
			currentTimeMillis = Math.max(Math.min(currentTimeMillis, 1000),
					0);
			int round = Math
					.round(((float) (this.from - this.to))
							* this.interpolator
									.getInterpolation(((float) currentTimeMillis) / 1000.0f));
			this.currentY = this.from - round;
			target.setHeaderScroll(this.currentY);
		}
		if (this.running && this.to != this.currentY) {
			View pullToRefreshBase = this.target;
			if (Build.VERSION.SDK_INT >= 16) {
				pullToRefreshBase.postOnAnimation(this);
			} else {
				pullToRefreshBase.postDelayed(this, 16);
			}
		} else if (this.listener != null) {
			this.listener.onSmoothScrollFinished();
		}
	}
}
