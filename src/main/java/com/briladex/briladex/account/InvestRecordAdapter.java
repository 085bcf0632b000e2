/*
 * List adapter that shows the investment records held by its owning InvestRecordPage. It keeps no
 * copy and reads owner.records on every call, so the count and rows follow whatever the page puts
 * in that list before notifyDataSetChanged.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.InvestRecord;
import com.briladex.briladex.util.StringUtil;

/**
 * 投资记录的适配器
 */
final class InvestRecordAdapter extends BaseAdapter {
    final InvestRecordPage owner;

    InvestRecordAdapter(InvestRecordPage owner) {
        this.owner = owner;
    }

    /**
     * Indexes straight into the page's list, so position must lie within 0..size-1.
     */
    public final InvestRecord getRecord(int position) {
        return this.owner.records.get(position);
    }

    @Override
    public final int getCount() {
        return this.owner.records.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getRecord(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(this.owner.activity, R.layout.invest_record_item, null);
        InvestRecord record = this.getRecord(position);
        TextView productTitle = (TextView) view.findViewById(R.id.title);
        TextView investedAmount = (TextView) view.findViewById(R.id.amount);
        TextView earningsText = (TextView) view.findViewById(R.id.date);
        // Each row shows the product name and the total bought amount. The view with id date shows
        // the total earnings, and both amounts are formatted by StringUtil.formatFloatString.
        productTitle.setText(record.productName);
        investedAmount.setText(StringUtil.formatFloatString(record.totalBuyAmount));
        earningsText.setText(StringUtil.formatFloatString(record.totalEarnings));
        return view;
    }
}
