/*
 * Payment task that CardInfoForm uses to submit its card details. If the server asks for SMS
 * verification, the task closes the form and calls the form listener's onSent. A final result is
 * stored on the order after the form closes. A failure opens the PayFailure screen with the
 * result, its code and its message. Plain messages and requests for more info are ignored.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

final class PayCallback extends com.zenbevio.secure.task.PaymentTask {
    final CardInfoForm owner;

    PayCallback(CardInfoForm form, Context context, com.zenbevio.secure.model.PayOrder payOrder, BankCard card, String message) {
        super(context, payOrder, card, message);
        owner = form;
    }

    @Override
    public final void onSmsVerifyRequired() {
        owner.dismissDialog();
        owner.listener.onSent();
    }

    @Override
    public final void onPayResult(PayResult result) {
        owner.dismissDialog();
        payOrder.setPayResult(result);
    }

    @Override
    public final void onPayFailure(PayResult result, String retCode) {
        // Unlike the other outcomes, this one leaves the form open underneath the failure screen.
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onAdditionalInfoRequired(JSONObject jSONObject) {
    }
}
