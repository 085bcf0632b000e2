/*
 * Cancel button of the purchase page's low-balance dialog. It does nothing itself, and the
 * AlertDialog closes on its own after a button click.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class PurchaseCancelListener implements DialogInterface.OnClickListener {
    final PurchasePage owner;

    PurchaseCancelListener(PurchasePage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
