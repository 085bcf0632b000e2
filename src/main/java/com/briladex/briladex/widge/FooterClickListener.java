package com.briladex.briladex.widge;

import android.view.View;

/**
 * Tapping the list footer starts loading more items.
 */
final class FooterClickListener implements View.OnClickListener {
	final NewXListView listView;

	FooterClickListener(NewXListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
