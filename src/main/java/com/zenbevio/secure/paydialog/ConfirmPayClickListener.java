/*
 * Forwards a click on the SMS dialog's confirm button to the owner's onConfirm.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class ConfirmPayClickListener implements View.OnClickListener {
    final SmsDialogController owner;

    ConfirmPayClickListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.onConfirm();
    }

}
