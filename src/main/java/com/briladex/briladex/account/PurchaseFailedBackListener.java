/*
 * Back-button handler for the purchase-failed page; a click pops to the root page rather than one
 * page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class PurchaseFailedBackListener implements View.OnClickListener {

	PurchaseFailedBackListener(PurchaseFailedView mainActivity) {
		this.owner = mainActivity;
	}

	private final PurchaseFailedView owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popToRoot();
	}
}
