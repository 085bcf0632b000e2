package com.briladex.briladex.account;

import android.view.View;

/**
 * Back button for the open channel account page; it pops the controller's page stack.
 */
final class OpenChannelBackListener implements View.OnClickListener {
	final OpenChannelFragment page;

	OpenChannelBackListener(OpenChannelFragment page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Pops whatever page is on top when tapped, so a tap only ever goes one page back.
		this.page.getController().popPage();
	}
}
