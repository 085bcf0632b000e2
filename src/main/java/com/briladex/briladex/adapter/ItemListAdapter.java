/*
 * Base list adapter that keeps the context and the item list; it never holds a null list, and item
 * ids are simply positions.
 */
package com.briladex.briladex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the popup list adapters: holds the context and the items; subclasses draw the rows.
 */
public abstract class ItemListAdapter extends BaseAdapter {
	protected Context context;
	protected List<? extends Serializable> items;

	public ItemListAdapter(Context context, List<? extends Serializable> items) {
		this.context = context;
		// A null list becomes an empty one, so getCount and getItem never see null.
		this.items = items == null ? new ArrayList<Serializable>() : items;
	}

	/**
	 * The given list is kept by reference, so later changes to it show after the next notify.
	 */
	public void setItems(List<? extends Serializable> items) {
		this.items = items == null ? new ArrayList<Serializable>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
