/*
 * Confirm-button handler for the payment password page. An empty field gives a toast; otherwise
 * the password is put in PageManager shared data under PAYMENT_PASSWORD and the CONFIRMTENDER page
 * is pushed.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

/**
 * 支付密码提交监听器
 */
final class PaymentPasswordSubmitListener implements View.OnClickListener {
    final PaymentPasswordPage page;

    PaymentPasswordSubmitListener(PaymentPasswordPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(page.passwordField.getText().toString())) {
            ToastUtil.show(page.activity, "请输入支付密码");
        } else {
            page.getController();
            // Stored untrimmed and before pushPage, so it is in place when the next page is shown.
            PageManager.putSharedData(PrefKeys.PAYMENT_PASSWORD,
                    page.passwordField.getText().toString());
            page.getController().pushPage(PageId.CONFIRMTENDER);
        }
    }
}
