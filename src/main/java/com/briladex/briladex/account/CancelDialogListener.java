/*
 * Negative-button handler for the no-cards dialog. It does nothing itself; AlertDialog dismisses
 * the dialog after the click.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final BankCardSelectPage page;

    CancelDialogListener(BankCardSelectPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
