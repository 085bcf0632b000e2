package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.api.ApiClient;
import com.briladex.briladex.util.ToastUtil;

/**
 * Checks both password fields are filled and equal before sending the request; no length rule
 * applies.
 */
final class LoginPasswordSubmitListener implements android.view.View.OnClickListener {

	LoginPasswordSubmitListener(LoginPasswordSubView loginpasswordsubview) {
		super();
		onwer = loginpasswordsubview;
	}

	public final void onClick(View view) {
		if (TextUtils.isEmpty(onwer.newPasswordInput.getText().toString())) {
			ToastUtil.show(onwer.activity, "请输入登录密码");
		} else {
			if (TextUtils.isEmpty(onwer.confirmPasswordInput.getText()
					.toString())) {
				ToastUtil.show(onwer.activity, "请再次输入登录密码");
				return;
			}
			if (!onwer.newPasswordInput.getText().toString()
					.equals(onwer.confirmPasswordInput.getText().toString())) {
				ToastUtil.show(onwer.activity, "两次输入的密码不一致");
				return;
			} else {
				// Calls requestResetLoginPassword with the mobile, new password and token; the result comes
				// back to the owner's onSuccess.
				ApiClient.requestResetLoginPassword(onwer.activity, "正在加载数据",
						onwer, onwer.mobile, onwer.newPasswordInput.getText()
								.toString(), onwer.token);
				return;
			}
		}
	}

	final LoginPasswordSubView onwer;
}
