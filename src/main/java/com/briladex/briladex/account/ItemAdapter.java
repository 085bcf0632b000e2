/*
 * List adapter that reads rows straight from the owning activity center page's items list, so the
 * count and contents follow that list without a copy. Each row shows the item's first string as an
 * image URL and its second string as text.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.StringTriple;
import com.briladex.briladex.widge.SmartImageView;

final class ItemAdapter extends BaseAdapter {

	ItemAdapter(ActivityCenterPage mainActivity) {
		this.owner = mainActivity;
	}

	private final ActivityCenterPage owner;

	private StringTriple getItemAt(int position) {
		return owner.items.get(position);
	}

	@Override
	public final int getCount() {
		return owner.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused and only a fresh row is inflated. Both fields are rewritten
		// every time, so a reused row never shows old data.
		if (convertView == null) {
			convertView = View.inflate(owner.activity, R.layout.ac_list_item, null);
		}
		StringTriple data = getItemAt(position);
		SmartImageView iconImage = (SmartImageView) convertView.findViewById(R.id.ac_list_item_icon);
		TextView text = (TextView) convertView.findViewById(R.id.ac_list_item_text);
		iconImage.setBg(true);
		iconImage.setImageUrl(data.first);
		text.setText(data.second);
		return convertView;
	}
}
