/*
 * Back button handler for BankCardSelectPage: pops the top page through the page's controller
 * without touching selectedCard.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class CardSelectBackListener implements OnClickListener {

    final BankCardSelectPage page;

    CardSelectBackListener(BankCardSelectPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.getController().popPage();
    }

}
