/*
 * Binds each help entry in HelpCenterPage.helpList to a row, reading the list live so
 * notifyDataSetChanged shows new items.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.StringTriple;

final class HelpAdapter extends BaseAdapter
{
	final HelpCenterPage page;

	HelpAdapter(HelpCenterPage page)
	{
		super();

		this.page = page;
	}

	private StringTriple getHelpAt(int paramInt)
	{
		return this.page.helpList.get(paramInt);
	}

	public int getCount()
	{
		return this.page.helpList.size();
	}

	public Object getItem(int paramInt)
	{
		return getHelpAt(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// A recycled row is reused as is; only its two text views are rewritten below, so every
		// row comes out the same.
		if (paramView == null)
			paramView = View.inflate(this.page.activity,
					R.layout.item_list_help, null);
		StringTriple localHelp = getHelpAt(paramInt);
		TextView localTextView1 = (TextView) paramView
				.findViewById(R.id.faq_id);
		TextView localTextView2 = (TextView) paramView
				.findViewById(R.id.tv_content);
		// The first field is the title and the second the content; the third, a URL, is not shown
		// in the row.
		localTextView1.setText(localHelp.first);
		localTextView2.setText(localHelp.second);
		return paramView;
	}

}
