/*
 * Drives the verification-code countdown on the forgot-password page, one message per second,
 * updating the send button's text and finally re-enabling it.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

final class ForgetPasswordHandler extends Handler
{

	final ForgotPasswordPage page;

	ForgetPasswordHandler(final ForgotPasswordPage page)
	{
		this.page = page;
	}

	public void dispatchMessage(Message paramMessage)
	{
		// Other message types skip the countdown but still reach super.dispatchMessage, so
		// handleMessage and callbacks run as usual.
		if (paramMessage.what == page.MSG_COUNTDOWN)
			if (page.secondsLeft > 0)
			{

				// Each tick lowers the count and schedules the next one; the tick after it reaches
				// 0 re-enables the button and schedules nothing.
				page.secondsLeft--;
				page.countdownHandler.sendEmptyMessageDelayed(page.MSG_COUNTDOWN,
						1000L);

				page.sendCodeButton.setText("剩余" + page.secondsLeft + "秒");
			}
			else
			{
				page.sendCodeButton.setEnabled(true);
				page.sendCodeButton.setText("获取验证码");
			}
		super.dispatchMessage(paramMessage);
	}
}
