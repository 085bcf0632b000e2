/*
 * Reload link handler on BuyOrderPage. It starts the agreement task with a loading message,
 * request id REQUEST_LOAD and a new OrderCallback, which handles the returned text.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.api.SequestrateAgreementTask;

final class ReloadClickListener implements OnClickListener {

    final BuyOrderPage page;

    ReloadClickListener(BuyOrderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        SequestrateAgreementTask task = new SequestrateAgreementTask(
                page.activity, "数据加载中...", new OrderCallback(page));
        task.setRequestId(BuyOrderPage.REQUEST_LOAD.intValue());
        task.execute();
    }

}
