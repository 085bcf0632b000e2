/*
 * Handles the "not now" button of the optional update dialog; it does nothing, so the dialog just
 * closes and not_update is left unchanged.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelUpdateListener implements OnClickListener{
	final HomePage owner;

	CancelUpdateListener(HomePage homePage) {
		owner = homePage;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
}
