/*
 * Done-button handler for the purchase-success page; a click pops the whole stack back to the root
 * page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class PurchaseSuccessButtonListener implements View.OnClickListener {

	PurchaseSuccessButtonListener(PurchaseSuccessView mainActivity) {
		this.owner = mainActivity;
	}

	private final PurchaseSuccessView owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popToRoot();
	}
}
