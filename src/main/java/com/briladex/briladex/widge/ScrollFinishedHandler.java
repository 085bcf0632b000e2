/*
 * Turns the scroll-finished callback into a call to onScrollFinished on the PullToRefreshBase it
 * holds.
 */
package com.briladex.briladex.widge;

final class ScrollFinishedHandler implements ScrollFinishedListener {
	final PullToRefreshBase target;

	ScrollFinishedHandler(PullToRefreshBase pullToRefreshBase) {
		this.target = pullToRefreshBase;
	}

	@Override
	public final void onSmoothScrollFinished() {
		target.onScrollFinished();
	}
}
