/*
 * Drives SmsCodeDialogAlt's send button from a countdown timer. Each tick disables the button and
 * shows whole seconds left, so 59999 ms reads 59; when the countdown finishes, the button is
 * enabled again with its fetch label.
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

import com.zenbevio.secure.ui.StringRes;

final class SmsCountdownTick implements SendSmsTimeCount.OnTimeTick {
    final SmsCodeDialogAlt owner;
    SmsCountdownTick(SmsCodeDialogAlt smsCodeDialogAlt) {
        this.owner = smsCodeDialogAlt;
    }

    @Override
    public final void onFinish() {
        this.owner.sendButton.setEnabled(true);
        this.owner.sendButton.setText("获取");
    }

    @Override
    public final void onTick(long ms) {
        this.owner.sendButton.setEnabled(false);
        this.owner.sendButton.setText(String.format(Locale.getDefault(), StringRes.resendCountdownFormat, (ms / 1000)));
    }
}
