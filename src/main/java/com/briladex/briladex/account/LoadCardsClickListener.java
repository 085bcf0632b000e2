/*
 * Bank button handler on BankCardSelectPage. It sends a card-list request for the page's product
 * id, shows a loading message, and passes the page as listener so that its onSuccess or onError
 * receives the outcome.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.api.BankCardListRequest;
import com.briladex.briladex.net.PostParameter;

final class LoadCardsClickListener implements OnClickListener {

    final BankCardSelectPage page;

    LoadCardsClickListener(BankCardSelectPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        CMMMainActivity activity = page.activity;
        BankCardSelectPage page = this.page;
        String productId = this.page.productId;
        BankCardListRequest listRequest = new BankCardListRequest(
                activity, "正在加载数据", page);
        listRequest.setRequestId(0);
        listRequest.execute(new PostParameter[]{new PostParameter(
                "productId", productId)});
    }

}
