/*
 * Screen where the user enters a payment password before a tender is confirmed.
 * PaymentPasswordSubmitListener reads passwordField, which is package-visible, and moves on to the
 * CONFIRMTENDER page.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;

/**
 * 支付密码页
 */
public final class PaymentPasswordPage extends BasePage {
	/**
	 * Read by PaymentPasswordSubmitListener when the confirm button is clicked.
	 */
	EditText passwordField;
	private Button submitButton;

	public PaymentPasswordPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		this.rootView = this.inflater.inflate(R.layout.payment_password_page, null);
		this.passwordField = (EditText) this.rootView.findViewById(R.id.paymentPasswordEdit);
		this.submitButton = (Button) this.rootView.findViewById(R.id.confirmButton);
		this.submitButton.setOnClickListener(new PaymentPasswordSubmitListener(this));
	}

	@Override
	public final String getTitle() {
		return "输入支付密码";
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new PaymentPasswordBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		super.refresh();
	}
}
