/*
 * Back-button handler for the bind-card page; each click pops the top page from the owner's
 * controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class BindBankCardBackListener implements View.OnClickListener {

	BindBankCardBackListener(BindBankCardView mainActivity) {
		this.owner = mainActivity;
	}

	private final BindBankCardView owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popPage();
	}
}
