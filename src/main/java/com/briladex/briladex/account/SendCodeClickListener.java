/*
 * Send-code button action. It starts ResetPayPasswordCodeTask with no parameters and request id 0,
 * so a success reaches the owner's branch that disables the button and starts the countdown.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.api.ResetPayPasswordCodeTask;
import com.briladex.briladex.net.PostParameter;

final class SendCodeClickListener implements android.view.View.OnClickListener {

	SendCodeClickListener(ResetPayPasswordSubView resetpaypasswordsubview) {
		super();
		owner = resetpaypasswordsubview;
	}

	public final void onClick(View view) {
		ResetPayPasswordCodeTask resetpaypasswordcodetask = new ResetPayPasswordCodeTask(
				owner.activity, "正在加载数据", owner);
		resetpaypasswordcodetask.setRequestId(0);
		resetpaypasswordcodetask.execute(new PostParameter[0]);
	}

	final ResetPayPasswordSubView owner;
}
