/*
 * Back-button click handler for the real-name page; it pops that page off the controller's page
 * stack.
 */
package com.briladex.briladex.account;

import android.view.View;

/**
 * 实名认证页返回监听器
 */
final class RealNameBackListener implements View.OnClickListener {
	final RealNameAuthPage page;

	RealNameBackListener(RealNameAuthPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.getController().popPage();
	}
}
