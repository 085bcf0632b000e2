/*
 * Hides the reset-pay-password page's custom keypad when the SMS code field gains or loses focus,
 * because the focus flag is ignored.
 */
package com.briladex.briladex.account;

import android.view.View;

final class CodeFocusListener implements android.view.View.OnFocusChangeListener {

	CodeFocusListener(ResetPayPasswordSubView resetpaypasswordsubview) {
		super();
		owner = resetpaypasswordsubview;
	}

	public final void onFocusChange(View view, boolean flag) {
		if (view == owner.smsCodeInput) {
			owner.keyboardHelper.hide();
		}
	}

	final ResetPayPasswordSubView owner;
}
