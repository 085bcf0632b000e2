/*
 * Submit handler for the real-name verification page: it validates the name and ID card fields and
 * sends an IdentityVerificationRequest whose reply goes to the page under its requestId.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.briladex.api.IdentityVerificationRequest;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

/**
 * 实名认证提交监听器
 */
final class RealNameSubmitListener implements View.OnClickListener {
	final RealNameAuthPage page;

	RealNameSubmitListener(RealNameAuthPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
        // Checks stop at the first failure: empty name, empty ID number, then an ID number
        // rejected by StringUtil.isIdCardNumber, each with its own toast.
        if(TextUtils.isEmpty(page.nameEdit.getText().toString())) {
            ToastUtil.show(page.activity, "请填写真实姓名！");
        } else if(TextUtils.isEmpty(page.idCardEdit.getText().toString())) {
            ToastUtil.show(page.activity, "请填写身份证号！");
        } else if(!StringUtil.isIdCardNumber(page.idCardEdit.getText().toString())) {
            ToastUtil.show(page.activity, "请填写正确的身份证号！");
        } else {
            IdentityVerificationRequest request = new IdentityVerificationRequest(this.page.activity,
                    "正在加载数据", this.page);
            request.setRequestId(this.page.requestId);
            // Both fields are sent as typed, without trimming.
            request.execute(
                    new PostParameter("realName", this.page.nameEdit.getText().toString()),
                    new PostParameter("idCardNumber", this.page.idCardEdit.getText().toString()));
        }
	}
}
