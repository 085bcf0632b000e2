/*
 * Drives SmsCodeDialog's send button from a countdown timer. Each tick disables the button and
 * shows the remaining whole seconds; when the countdown finishes, the button is enabled again and
 * gets its fetch label back.
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

import com.zenbevio.secure.ui.StringRes;

final class ButtonCountdownTick implements SendSmsTimeCount.OnTimeTick {
    final SmsCodeDialog owner;
    ButtonCountdownTick(SmsCodeDialog smsCodeDialog) {
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onFinish() {
        this.owner.sendButton.setEnabled(true);
        this.owner.sendButton.setText("获取");
    }

    @Override
    public final void onTick(long ms) {
        this.owner.sendButton.setEnabled(false);
        // Integer division drops the fraction, so 59999 ms shows as 59.
        this.owner.sendButton.setText(String.format(Locale.getDefault(), StringRes.resendCountdownFormat, (ms / 1000)));
    }
}
