/*
 * List adapter that reads the page's records list directly, so changes appear after the page calls
 * notifyDataSetChanged; item ids are simply positions.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.StringTriple;

/**
 * Rows of page.records: prize name, points spent and exchange time.
 */
final class ExchangeRecordAdapter extends BaseAdapter
{
	final ExchangeRecordFragment page;

	ExchangeRecordAdapter(ExchangeRecordFragment page)
	{
		this.page = page;
	}

	public int getCount()
	{
		return this.page.records.size();
	}

	public Object getItem(int position)
	{
		return this.page.records.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Rows are inflated once and then reused; all three texts are set again on every call.
		if (convertView == null)
			convertView = View.inflate(this.page.activity,
					R.layout.integeral_exchange_list_item, null);
		// second holds the points as text and is shown with a minus and the unit, e.g. "50" →
		// "-50金币".
		StringTriple record = this.page.records.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(record.first);
		((TextView) convertView.findViewById(R.id.count)).setText("-" + record.second + "金币");
		((TextView) convertView.findViewById(R.id.time)).setText(record.third);
		return convertView;
	}
}
