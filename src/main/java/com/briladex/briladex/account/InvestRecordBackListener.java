/*
 * Click handler for the investment record page's back button: it pops that page off the
 * controller's page stack.
 */
package com.briladex.briladex.account;

import android.view.View;

/**
 * 投资记录页返回事件监听
 */
final class InvestRecordBackListener implements View.OnClickListener {
    final InvestRecordPage page;

    InvestRecordBackListener(InvestRecordPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        this.page.getController().popPage();
    }
}
