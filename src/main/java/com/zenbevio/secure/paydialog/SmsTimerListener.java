/*
 * Drives the SMS dialog's get-code button from the resend countdown. While ticking, the button is
 * disabled and shows the remaining seconds; when finished, it is enabled with its plain label.
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.ui.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount.OnTimeTick;

import java.util.Locale;

final class SmsTimerListener implements OnTimeTick {
    // 发送验证码授权对话框
    final SmsDialogController owner;

    SmsTimerListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFinish() {
        // 启用“获取”按钮
        owner.sendButton.setEnabled(true);
        // 按钮文字为“获取”
        owner.sendButton.setText("获取");
    }

    /**
     * Seconds come from integer division, so 59,999 ms left shows as 59.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // 禁用“获取”按钮
        owner.sendButton.setEnabled(false);
        // 按钮文字显示秒数
        owner.sendButton.setText(String.format(Locale.getDefault(), StringRes.resendCountdownFormat, millisUntilFinished / 1000));
    }
}
