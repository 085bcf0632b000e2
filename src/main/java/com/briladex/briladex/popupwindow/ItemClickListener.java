/*
 * Forwards list item clicks to the popup's current item listener. The listener is read on each
 * click, so one set later still applies, and clicks are ignored while none is set.
 */
package com.briladex.briladex.popupwindow;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

	final AdapterPopupWindow popup;

	ItemClickListener(AdapterPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表项被点击
		if (popup.itemSelectListener != null) {
			popup.itemSelectListener.onItemSelected(position);
		}
	}

}
