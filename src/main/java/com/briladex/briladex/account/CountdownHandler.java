/*
 * Runs the one-second countdown on the reset-pay-password page's send-code button, reposting
 * itself each second while the shared countdownSeconds counter is above zero.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {

	final ResetPayPasswordSubView owner;

	CountdownHandler(ResetPayPasswordSubView resetpaypasswordsubview) {
		super();
		owner = resetpaypasswordsubview;
	}

	public final void dispatchMessage(Message message) {
		if (message.what == owner.MSG_COUNTDOWN) {
			// Starting from 60, the label goes from 59 down to 0 over about 60 seconds. The next
			// message finds 0, re-enables the button and does not repost, which ends the loop.
			if (owner.countdownSeconds > 0) {
				owner.countdownSeconds--;
				owner.countdownHandler.sendEmptyMessageDelayed(
						owner.MSG_COUNTDOWN, 1000L);
				owner.sendCodeButton.setText((new StringBuilder("剩余"))
						.append(owner.countdownSeconds).append("秒").toString());
			} else {
				owner.sendCodeButton.setEnabled(true);
				owner.sendCodeButton.setText("获取验证码");
			}
		}
		super.dispatchMessage(message);
	}
}
