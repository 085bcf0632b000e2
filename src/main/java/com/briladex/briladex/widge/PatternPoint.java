package com.briladex.briladex.widge;

/**
 * One node of PatternUnlockView's 3x3 grid: its centre, its index 0 to 8 and its state
 * (0 normal, 1 selected, 2 hidden).
 */
final class PatternPoint {
	final PatternUnlockView view;
	float x;
	float y;
	int index;
	int state = 0;

	PatternPoint(PatternUnlockView view, float x, float y) {
		this.view = view;
		this.x = x;
		this.y = y;
	}

	PatternPoint(PatternUnlockView view) {
		this.view = view;
	}
}
