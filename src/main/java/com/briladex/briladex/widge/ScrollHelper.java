package com.briladex.briladex.widge;

/**
 * Lets a fling that runs past the top of the refreshable view show a little of the header and
 * spring back.
 */
final class ScrollHelper {

	static void handleOverScroll(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY,
			int scrollY, int scrollRange, boolean isTouchEvent) {
		if (isTouchEvent || view.isRefreshing() || !view.mode.allowsPullFromStart()) {
			return;
		}
		int newScrollValue = deltaY + scrollY;
		if (newScrollValue < 0 && view.state == State.RESET) {
			view.state = State.OVERSCROLLING;
			view.setHeaderScroll(newScrollValue / 2);
			view.setState(State.RESET);
		}
	}
}
