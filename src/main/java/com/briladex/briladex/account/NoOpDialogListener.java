/*
 * Dialog listener whose click does nothing. MorePage uses it for the optional update's negative
 * button.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	final MorePage page;

	NoOpDialogListener(MorePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
