/*
 * Watches the first pay-password field of SetPayPasswordPage. It trims the field back to six
 * characters with a toast, and moves focus to the confirm field once six are present.
 */
package com.briladex.briladex.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.briladex.briladex.util.ToastUtil;

final class PayPasswordWatcher implements TextWatcher {
	
	final SetPayPasswordPage owner;
	
	PayPasswordWatcher(SetPayPasswordPage owner) {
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
		// Pay password has six digits; drop the extra one and move on when complete
		if (s.length() > 6) {
			ToastUtil.show(owner.activity, "支付密码为6位数字！");
			// setText re-enters this method, so after trimming seven characters to six, the nested
			// call sees length 6 and moves focus.
			owner.passwordInput.setText(s.subSequence(0, s.length() - 1));
		}
		if (s.length() == 6) {
			owner.passwordAgainInput.requestFocus();
		}
	}
}
