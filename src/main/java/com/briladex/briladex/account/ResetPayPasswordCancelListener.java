/*
 * Back action for the reset-pay-password page: a click pops the current page through the owner's
 * controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ResetPayPasswordCancelListener implements android.view.View.OnClickListener {

	ResetPayPasswordCancelListener(ResetPayPasswordSubView resetpaypasswordsubview) {
		super();
		owner = resetpaypasswordsubview;
	}

	public final void onClick(View view) {
		owner.getController().popPage();
	}

	final ResetPayPasswordSubView owner;
}
