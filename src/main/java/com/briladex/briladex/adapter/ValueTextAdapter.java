/*
 * Turns each list element into one TextView row, with padding worked out in pixels once per
 * adapter from the context at construction. Views the list hands back for reuse have only their
 * text replaced.
 */
package com.briladex.briladex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briladex.briladex.model.ContentItem;
import com.briladex.briladex.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Shows each ContentItem's name in a padded TextView; every item must be a ContentItem.
 */
public final class ValueTextAdapter extends ItemListAdapter {

	private int padding = 20;

	public ValueTextAdapter(Context ctx, List<? extends Serializable> l) {
		super(ctx, l);
		// Converts 10 dp to pixels for this context's display, replacing the initializer's 20
		// before getView can run.
		padding = ToastUtil.dpToPx(ctx, 10.0F);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView view = null;
		if (convertView == null) {
			view = new TextView(context);
			view.setPadding(padding, padding, padding, padding);
		} else {
			// Assumes any recycled view is a TextView built by this adapter; a view of another
			// type would throw ClassCastException.
			view = (TextView) convertView;
		}

		view.setText(((ContentItem) getItem(position)).name);
		return view;
	}
}
