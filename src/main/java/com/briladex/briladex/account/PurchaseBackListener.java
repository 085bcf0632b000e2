/*
 * Title-bar back button of the purchase page. A click asks the page's controller to pop the
 * current page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class PurchaseBackListener implements View.OnClickListener {
    final PurchasePage owner;

    PurchaseBackListener(PurchasePage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getController().popPage();
    }
}
