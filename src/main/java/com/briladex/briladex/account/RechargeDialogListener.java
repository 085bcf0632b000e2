/*
 * Confirm button of the purchase page's low-balance dialog. Whichever button index it receives, it
 * asks the controller to push the recharge page.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

import com.briladex.briladex.constant.PageId;

final class RechargeDialogListener implements DialogInterface.OnClickListener {
    final PurchasePage owner;

    RechargeDialogListener(PurchasePage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.getController().pushPage(PageId.RECHARGE);
    }
}
