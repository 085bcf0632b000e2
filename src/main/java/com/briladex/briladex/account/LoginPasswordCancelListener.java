/*
 * Cancel action for the set-login-password page: a click pops the current page through the owner's
 * controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class LoginPasswordCancelListener implements android.view.View.OnClickListener {

	LoginPasswordCancelListener(LoginPasswordSubView loginpasswordsubview) {
		super();
		owner = loginpasswordsubview;
	}

	public final void onClick(View view) {
		owner.getController().popPage();
	}

	final LoginPasswordSubView owner;
}
