/*
 * Runnable whose run only calls requestLayout on the PullToRefreshBase it was given.
 */
package com.briladex.briladex.widge;

final class RequestLayoutRunnable implements Runnable {
	final PullToRefreshBase target;

	RequestLayoutRunnable(PullToRefreshBase pullToRefreshBase) {
		this.target = pullToRefreshBase;
	}

	@Override
	public final void run() {
		target.requestLayout();
	}
}
