package com.briladex.briladex.account;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final PurchasePage owner;

    CancelDialogListener2(PurchasePage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
