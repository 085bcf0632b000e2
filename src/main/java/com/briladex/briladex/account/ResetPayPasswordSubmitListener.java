/*
 * Checks the reset-pay-password form in a fixed order: ID number, password, confirmation, password
 * length, then SMS code. It stops at the first failure with a toast; otherwise it sends the reset
 * through ResetPayPasswordTask with request id 1, so the owner's onSuccess closes the page.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.briladex.api.ResetPayPasswordTask;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.ToastUtil;

final class ResetPayPasswordSubmitListener implements android.view.View.OnClickListener {

	ResetPayPasswordSubmitListener(ResetPayPasswordSubView resetpaypasswordsubview) {
		super();
		owner = resetpaypasswordsubview;
	}

	public final void onClick(View view) {
		if (TextUtils.isEmpty(owner.idCardInput.getText().toString())) {
			ToastUtil.show(owner.activity, "请输入身份证号！");
			return;
		}

		if (TextUtils.isEmpty(owner.payPasswordInput.getText().toString())) {
			ToastUtil.show(owner.activity, "请输入支付密码！");
			return;
		}

		if (TextUtils.isEmpty(owner.confirmPasswordInput.getText().toString())) {
			ToastUtil.show(owner.activity, "请再次输入支付密码！");
			return;
		}

		// Only the first password is length-checked; the server compares it with the confirm field.
		if (owner.payPasswordInput.getText().toString().length() != 6) {
			// Only the length of the untrimmed text is checked, not that it is all digits. For
			// example, "12345 " passes as six characters but is sent trimmed as "12345".
			ToastUtil.show(owner.activity, "支付密码为6位数字！");
			return;
		}

		if (TextUtils.isEmpty(owner.smsCodeInput.getText().toString())) {
			ToastUtil.show(owner.activity, "请输入验证码！");
			return;
		} else {
			// The checked first field is sent as password and the confirm field as passwordAgain.
			String pswStr = owner.payPasswordInput.getText().toString()
					.trim();
			// All four values are trimmed before they are sent.
			String codeStr = owner.smsCodeInput.getText().toString().trim();
			String idcardStr = owner.idCardInput.getText().toString().trim();
			ResetPayPasswordTask resetpaypasswordtask = new ResetPayPasswordTask(
					owner.activity, "正在加载数据", owner);
			resetpaypasswordtask.setRequestId(1);
			resetpaypasswordtask.execute(new PostParameter("password", pswStr),
					new PostParameter("passwordAgain", owner.confirmPasswordInput.getText().toString().trim()),
					new PostParameter("code", codeStr),
					new PostParameter("idCardNumber", idcardStr));
			return;
		}
	}

	final ResetPayPasswordSubView owner;
}
