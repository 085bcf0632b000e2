/*
 * Back button handler for BuyOrderPage: pops the top page through the page's controller.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class BuyBackClickListener implements OnClickListener {

    final BuyOrderPage page;

    BuyBackClickListener(BuyOrderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.getController().popPage();
    }

}
