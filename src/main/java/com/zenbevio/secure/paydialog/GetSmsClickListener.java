/*
 * Passes a click on to requestSms of the owning SmsCodeDialogAlt; the listener keeps no state of
 * its own.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class GetSmsClickListener implements View.OnClickListener {
    final SmsCodeDialogAlt owner;
    GetSmsClickListener(SmsCodeDialogAlt smsCodeDialogAlt) {
        this.owner = smsCodeDialogAlt;
    }

    @Override
    public final void onClick(View v) {
        this.owner.requestSms();
    }
}
