/*
 * Back-button handler for the purchase-success page; unlike the done button, it pops only one
 * page, not to root.
 */
package com.briladex.briladex.account;

import android.view.View;

final class PurchaseSuccessBackListener implements View.OnClickListener {

	PurchaseSuccessBackListener(PurchaseSuccessView mainActivity) {
		this.owner = mainActivity;
	}

	private final PurchaseSuccessView owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popPage();
	}
}
