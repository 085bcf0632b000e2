/*
 * Chooses the loading-indicator animation: mapIntToValue maps 1 to FLIP and every other int to
 * ROTATE, and createLayout builds the layout for the chosen style.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;

public enum AnimationStyle {
	ROTATE,
	FLIP;

	static AnimationStyle getDefault() {
		return ROTATE;
	}

	static AnimationStyle mapIntToValue(int i) {
		switch (i) {
		default:
			return ROTATE;
		case 1:
			return FLIP;
		}
	}

	final LoadingLayout createLayout(Context context, Mode mode,
			Orientation orientation, TypedArray attrs) {
		switch (this) {
		default:
			return new RotateLoadingLayout(context, mode, orientation, attrs);
		case FLIP:
			return new FlipLoadingLayout(context, mode, orientation, attrs);
		}
	}
}
