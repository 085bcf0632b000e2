package com.zenbevio.secure.paydialog;

import android.view.View;

final class ResendClickListener2 implements View.OnClickListener {
    final SmsDialogController owner;

    ResendClickListener2(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The click is delegated to the controller's onConfirm.
        owner.onConfirm();
    }

}
