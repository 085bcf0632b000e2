/*
 * Back-button click handler for the payment password page; it pops that page off the controller's
 * page stack.
 */
package com.briladex.briladex.account;

import android.view.View;

/**
 * 支付密码页返回按钮的监听器
 */
final class PaymentPasswordBackListener implements View.OnClickListener {
	final PaymentPasswordPage page;

	PaymentPasswordBackListener(PaymentPasswordPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.getController().popPage();
	}
}
