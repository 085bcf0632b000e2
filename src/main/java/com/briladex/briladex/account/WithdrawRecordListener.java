/*
 * Connects the withdrawal-record list's gestures to WithdrawRecordPage. Pull-to-refresh restarts
 * from the first page, while load-more requests the page after currentPage.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.widge.XListViewListener;

final class WithdrawRecordListener implements XListViewListener 
{
    final WithdrawRecordPage page;

    WithdrawRecordListener(WithdrawRecordPage arg1)
    {
        super();
        this.page = arg1;
    }

    @Override
    public final void onLoadMore()
    {
        // Passes false to the request, where reloadRecords passes true.
        page.loadRecords(false);
    }

    @Override
    public final void onRefresh()
    {
        page.reloadRecords();
    }
	
}
