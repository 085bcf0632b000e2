/*
 * Back-button handler for SetPayPasswordPage; a click pops the current page off the owner's
 * controller stack.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class SetPayPasswordBackListener implements OnClickListener {
	
	final SetPayPasswordPage owner;
	
	SetPayPasswordBackListener(SetPayPasswordPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.getController().popPage();
	}
}
