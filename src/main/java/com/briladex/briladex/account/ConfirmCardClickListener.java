/*
 * Next-step handler on BankCardSelectPage. Without a selected card it only shows a toast. With
 * one, it stores the card and its tail number in shared data, where BuyOrderPage.refresh reads
 * them, and then pushes the confirm page.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

final class ConfirmCardClickListener implements OnClickListener {

    final BankCardSelectPage page;

    ConfirmCardClickListener(BankCardSelectPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        BankCard card = page.selectedCard;
        if (card == null) {
            ToastUtil.show(page.activity, "请选择银行！");
        } else {
            PageManager controller = page.getController();
            controller.putSharedData(PrefKeys.BANK_CARD, page.selectedCard);
            controller.putSharedData(PrefKeys.TAIL_NUMBER, page.selectedCard.tailNumber);
            controller.pushPage(PageId.CONFIRMTENDER);
        }
    }

}
