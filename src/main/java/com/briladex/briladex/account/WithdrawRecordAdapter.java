/*
 * Adapter for the withdrawal-record list. It reads the page's records field on every call, so it
 * follows the list that WithdrawRecordPage fills, clears or replaces, and renders each entry as a
 * fixed "提现" (withdrawal) row with its time, amount and state.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.WithdrawRecord;

final class WithdrawRecordAdapter extends BaseAdapter 
{
    final WithdrawRecordPage page;
    
    WithdrawRecordAdapter(WithdrawRecordPage arg1)
    {
        super();
        this.page = arg1;
    }
    
    private WithdrawRecord getRecord(int position)
    {
        // The list is read through the page each time, so when initView assigns a new list to
        // records the adapter picks it up without being rebuilt.
        return page.records.get(position);
    }
    
    public int getCount()
    {
        return page.records.size();
    }
    
    public Object getItem(int position)
    {
        return getRecord(position);
    }
    
    public long getItemId(int position)
    {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh row is inflated on every call and convertView is ignored, so scrolling inflates
        // a new view for each row shown.
        View view = View.inflate(page.activity, R.layout.listitem_withdrawal_record, null);
        WithdrawRecord record = getRecord(position);
        TextView typeText = (TextView)view.findViewById(R.id.tv_type);
        TextView timeText = (TextView)view.findViewById(R.id.tv_time);
        TextView amountText = (TextView)view.findViewById(R.id.tv_amount);
        TextView stateText = (TextView)view.findViewById(R.id.tv_state);
        typeText.setText("提现");
        timeText.setText(record.time);
        // Shows the amount with two decimals, for example 50 becomes "50.00".
        amountText.setText(String.format("%.02f", record.amount));
        stateText.setText(record.state);
        return view;
    }
	
}
