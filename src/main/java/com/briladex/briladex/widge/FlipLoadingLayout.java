package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Flips the arrow over once the pull is far enough to refresh, and back when it is not.
 */
public class FlipLoadingLayout extends LoadingLayout {

	public FlipLoadingLayout(Context context, Mode mode, Orientation scrollDirection,
			TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	@Override
	public void onPull(float scaleOfLayout) {
	}

	@Override
	protected void pullToRefreshImpl() {
		// Turns back to 0° over 150 ms when the pull drops below the threshold.
		headerImage.animate().rotation(0f).setDuration(150).start();
	}

	@Override
	protected void releaseToRefreshImpl() {
		headerImage.animate().rotation(180f).setDuration(150).start();
	}

	@Override
	protected void resetImpl() {
		// Set without animation, so a reset header starts upright.
		headerImage.setRotation(0f);
	}
}
