/*
 * Positive-button handler for the no-cards dialog in BankCardSelectPage. Whichever button index
 * arrives, it pushes the add-bank-card page through that page's controller.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

import com.briladex.briladex.constant.PageId;

final class AddCardDialogListener implements DialogInterface.OnClickListener {

    final BankCardSelectPage page;

    AddCardDialogListener(BankCardSelectPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.getController().pushPage(PageId.ADDBANKCARD);
    }

}
