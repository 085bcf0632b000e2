package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Turns the arrow in step with the pull.
 */
public class RotateLoadingLayout extends LoadingLayout {

	public RotateLoadingLayout(Context context, Mode mode, Orientation scrollDirection,
			TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	@Override
	public void onPull(float scaleOfLayout) {
		headerImage.setRotation(Math.min(scaleOfLayout, 1f) * 180f);
	}

	@Override
	protected void pullToRefreshImpl() {
	}

	@Override
	protected void releaseToRefreshImpl() {
	}

	@Override
	protected void resetImpl() {
		headerImage.setRotation(0f);
	}
}
