package com.briladex.briladex.widge;

import android.view.ViewTreeObserver;

/**
 * Takes the header content's height, once laid out, as the pull distance that starts a refresh.
 */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final NewXListView listView;

	HeaderLayoutListener(NewXListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onGlobalLayout() {
		// Read after layout, when the height is no longer 0.
		listView.pullRefreshHeight = listView.headerContent.getHeight();
		// Removed after the first layout, so later layouts never change the threshold.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
