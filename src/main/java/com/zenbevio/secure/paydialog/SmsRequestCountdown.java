/*
 * Copies the outcome of the extra card-info form into SmsCodeDialogAlt's smsStatus, setting "1"
 * after a send and "0" on cancel.
 */
package com.zenbevio.secure.paydialog;

final class SmsRequestCountdown implements SmsCallback {
    final SmsRequestCallback owner;

    SmsRequestCountdown(SmsRequestCallback request) {
        owner = request;
    }

    @Override
    public final void onSent() {
        owner.owner.smsStatus = "1";
    }

    @Override
    public final void onCancelled() {
        owner.owner.smsStatus = "0";
    }
}
