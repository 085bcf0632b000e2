/*
 * Follows the extra-details form opened by SmsVerifyCallback. On send it restarts the owner's
 * timeCount when one exists and sets smsStatus to "1"; on cancel it sets smsStatus to "0".
 */
package com.zenbevio.secure.paydialog;

final class SmsVerifyListener implements SmsCallback {
    final SmsVerifyCallback owner;
    SmsVerifyListener(SmsVerifyCallback paySmsCallback) {
        this.owner = paySmsCallback;
    }

    @Override
    public final void onSent() {
        if (this.owner.owner.timeCount != null) {
            this.owner.owner.timeCount.finish();
            this.owner.owner.timeCount.start();
        }
        this.owner.owner.smsStatus = "1";
    }

    @Override
    public final void onCancelled() {
        this.owner.owner.smsStatus = "0";
    }
}
