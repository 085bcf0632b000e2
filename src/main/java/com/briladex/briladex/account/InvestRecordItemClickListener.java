/*
 * Opens the TRANSATIONRECORDS page for a tapped investment record, passing the record through
 * PageManager shared data under SELECTED_RECORD.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.AdapterView;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

/**
 * 监听投资记录列表点击事件
 */
final class InvestRecordItemClickListener implements AdapterView.OnItemClickListener {
    final InvestRecordPage page;

    InvestRecordItemClickListener(InvestRecordPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a record row, so list position n maps to record n-1; a tap on position
        // 3 opens record 2.
        if (position == 0) {
            return;
        }
        this.page.getController();
        PageManager.putSharedData(PrefKeys.SELECTED_RECORD,
                this.page.adapter.getRecord(position - 1));
        this.page.getController().pushPage(PageId.TRANSATIONRECORDS);
    }
}
