/*
 * Checks the set-login-password form and sends the reset. Both fields must be non-empty and equal,
 * and each failure shows its own toast without sending anything.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.api.ApiClient;
import com.briladex.briladex.util.ToastUtil;

final class LoginPasswordSubmitListener implements android.view.View.OnClickListener {

	LoginPasswordSubmitListener(LoginPasswordSubView loginpasswordsubview) {
		super();
		owner = loginpasswordsubview;
	}

	public final void onClick(View view) {
		if (TextUtils.isEmpty(owner.newPasswordInput.getText().toString())) {
			ToastUtil.show(owner.activity, "请输入登录密码");
		} else {
			if (TextUtils.isEmpty(owner.confirmPasswordInput.getText()
					.toString())) {
				ToastUtil.show(owner.activity, "请再次输入登录密码");
				return;
			}
			// The comparison is exact and untrimmed, so "abc " and "abc" count as different.
			if (!owner.newPasswordInput.getText().toString()
					.equals(owner.confirmPasswordInput.getText().toString())) {
				ToastUtil.show(owner.activity, "两次输入的密码不一致");
				return;
			} else {
				// Calls requestResetLoginPassword with the mobile, new password and token; the result comes
				// back to the owner's onSuccess.
				ApiClient.requestResetLoginPassword(owner.activity, "正在加载数据",
						owner, owner.mobile, owner.newPasswordInput.getText()
								.toString(), owner.token);
				// The owner is passed as the listener, so a success pops two pages and an error
				// shows the server message.
				return;
			}
		}
	}

	final LoginPasswordSubView owner;
}
