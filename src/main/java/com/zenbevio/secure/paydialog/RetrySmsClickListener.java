/*
 * Passes a click on to submitSms of the owning SmsCodeDialogAlt, so this button submits a code
 * rather than requesting one.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class RetrySmsClickListener implements View.OnClickListener {
    final SmsCodeDialogAlt owner;
    RetrySmsClickListener(SmsCodeDialogAlt smsCodeDialogAlt) {
        this.owner = smsCodeDialogAlt;
    }

    @Override
    public final void onClick(View v) {
        this.owner.submitSms();
    }
}
