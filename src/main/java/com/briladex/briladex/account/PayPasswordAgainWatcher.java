/*
 * Caps the confirm-password field of SetPayPasswordPage at six characters. When a seventh
 * character appears, it shows a toast and writes the text back without its last character.
 */
package com.briladex.briladex.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.briladex.briladex.util.ToastUtil;

final class PayPasswordAgainWatcher implements TextWatcher {

	final SetPayPasswordPage owner;

	PayPasswordAgainWatcher(SetPayPasswordPage owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// setText re-enters this method, so an over-long paste is cut by one character on each
		// nested pass.
		if (s.length() > 6) {
			ToastUtil.show(owner.activity, "支付密码为6位数字！");
			owner.passwordAgainInput.setText(s.subSequence(0,
					s.length() - 1));
		}
	}
}
