/*
 * Back button of the message detail page; a click calls popPage on the page's controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class MessageDetailBackListener implements View.OnClickListener {
	final MessageDetailPage page;

	MessageDetailBackListener(MessageDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.getController().popPage();
	}
}
