/*
 * Back-button handler for the balance page; each click pops the top page from the owner's
 * controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class AccountBalanceBackListener implements View.OnClickListener {

	AccountBalanceBackListener(AccountBalanceView mainActivity) {
		this.owner = mainActivity;
	}

	private final AccountBalanceView owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popPage();
	}
}
