/*
 * Title-bar back button of the transaction record page. A click asks the controller to pop the
 * current page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class TransactionBackListener implements View.OnClickListener {
    final TransactionPage owner;

    TransactionBackListener(TransactionPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getController().popPage();
    }
}
