/*
 * Displays a list of City items by name, one padded TextView per row, and reuses the recycled view
 * the list passes in when there is one.
 */
package com.briladex.briladex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briladex.briladex.model.City;
import com.briladex.briladex.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public final class TitleTextAdapter extends ItemListAdapter {

	private int padding = 20;

	public TitleTextAdapter(Context ctx, List<? extends Serializable> l) {
		super(ctx, l);
		padding = ToastUtil.dpToPx(ctx, 10.0F);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView view = null;
		if (convertView == null) {
			view = new TextView(context);
			// Padding is set only when the view is created; a recycled view keeps the padding it
			// got then.
			view.setPadding(padding, padding, padding, padding);
		} else {
			view = (TextView) convertView;
		}

		// Every item must be a City, or the cast throws ClassCastException.
		view.setText(((City) getItem(position)).name);
		return view;
	}
}
