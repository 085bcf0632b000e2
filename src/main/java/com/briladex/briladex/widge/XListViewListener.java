package com.briladex.briladex.widge;

/**
 * Pull-down refresh and pull-up load-more events of NewXListView.
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
