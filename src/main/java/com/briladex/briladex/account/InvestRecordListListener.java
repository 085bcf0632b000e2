/*
 * Connects the list's pull gestures to InvestRecordPage: pull-to-refresh reloads from page one,
 * and load-more fetches the next page without a loading dialog.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.widge.XListViewListener;

/**
 * 投资记录列表监听
 */
final class InvestRecordListListener implements XListViewListener {
    final InvestRecordPage page;

    InvestRecordListListener(InvestRecordPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        this.page.reloadRecords();
    }

    @Override
    public final void onLoadMore() {
        this.page.loadRecords(false);
    }
}
