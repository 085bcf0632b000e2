/*
 * Shows a list in a full-screen popup: item taps go by position to an OnItemPickListener, and a
 * tap on the surrounding layout dismisses it. The base constructor calls initView, so both
 * listeners are wired before this constructor's body runs.
 */
package com.briladex.briladex.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.briladex.briladex.R;
import com.briladex.briladex.adapter.ItemListAdapter;

public final class AdapterPopupWindow extends BasePopupWindow {

	/**
	 * No field here may get an initializer: initView sets listView during the super constructor,
	 * and an initializer would run afterwards and reset it to null.
	 */
	private ListView listView;
	OnItemPickListener itemSelectListener;
	private ItemListAdapter adapter;

	public AdapterPopupWindow(Context context) {
		super(LayoutInflater.from(context).inflate(
				R.layout.adapter_pop_layout, null));
		setBackgroundDrawable(new ColorDrawable(0x55000000));
		setFocusable(true);
	}

	@Override
	public final void initView() {
		listView = (ListView) contentView.findViewById(R.id.list);
		listView.setOnItemClickListener(new ItemClickListener(AdapterPopupWindow.this));
		contentView.findViewById(R.id.listLayout).setOnClickListener(new DismissClickListener(AdapterPopupWindow.this));
	}

	public final void setAdapter(ItemListAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public final void setOnItemSelectListener(OnItemPickListener l) {
		itemSelectListener = l;
	}

	public final ItemListAdapter getAdapter() {
		return adapter;
	}

}
