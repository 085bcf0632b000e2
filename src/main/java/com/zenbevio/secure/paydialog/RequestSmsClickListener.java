/*
 * Passes a click on to requestSms of the owning SmsCodeDialog; the listener keeps no state.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class RequestSmsClickListener implements View.OnClickListener {
    final SmsCodeDialog owner;
    RequestSmsClickListener(SmsCodeDialog smsCodeDialog) {
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onClick(View v) {
        this.owner.requestSms();
    }
}
