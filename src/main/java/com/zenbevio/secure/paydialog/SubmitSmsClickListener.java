/*
 * Passes a click on to submitSms of the owning SmsCodeDialog; the listener keeps no state.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class SubmitSmsClickListener implements View.OnClickListener {
    final SmsCodeDialog owner;
    SubmitSmsClickListener(SmsCodeDialog smsCodeDialog) {
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onClick(View v) {
        this.owner.submitSms();
    }
}
