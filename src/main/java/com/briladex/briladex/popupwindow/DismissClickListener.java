/*
 * Click listener that dismisses the AdapterPopupWindow it was created with; it is set on the
 * layout around the list.
 */
package com.briladex.briladex.popupwindow;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final AdapterPopupWindow popup;

	DismissClickListener(AdapterPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
	}

}
