/*
 * Follows the extra-details form opened by SmsCodeCallback. On send it shows the sent tip with the
 * masked number, sets smsFlag to "1" and restarts the countdown. On cancel it sets smsFlag to "0"
 * and stops the countdown.
 */
package com.zenbevio.secure.paydialog;

import java.util.Locale;

import com.zenbevio.secure.ui.StringRes;

final class SmsCodeListener implements SmsCallback {
    final SmsCodeCallback owner;
    private final String amountText;
    SmsCodeListener(SmsCodeCallback paymentCallback, String progressHint) {
        this.owner = paymentCallback;
        this.amountText = progressHint;
    }

    @Override
    public final void onSent() {
        this.owner.owner.countdownText.setText(String.format(Locale.getDefault(), StringRes.smsSentFormat, amountText));
        this.owner.owner.smsFlag = "1";

        // Finishing first stops any countdown still running before a new one starts.
        this.owner.owner.countdown.finish();
        this.owner.owner.countdown.start();
    }

    @Override
    public final void onCancelled() {
        this.owner.owner.smsFlag = "0";
        this.owner.owner.countdown.finish();
    }
}
