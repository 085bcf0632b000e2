/*
 * Bridges the list view's pull gestures to RechargeRecordFragment: pull-down reloads from page 1,
 * and pull-up requests the next page with the task flag set to false.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.widge.XListViewListener;

final class RechargeRecordRefreshListener
    implements XListViewListener
{
    final RechargeRecordFragment fragment;

    RechargeRecordRefreshListener(RechargeRecordFragment paramRechargeRecordFragment)
    {
        this.fragment = paramRechargeRecordFragment;
    }

    @Override
    public final void onRefresh()
    {
        this.fragment.reload();
    }

    @Override
    public final void onLoadMore()
    {
        this.fragment.loadRecords(Boolean.valueOf(false));
    }
}
