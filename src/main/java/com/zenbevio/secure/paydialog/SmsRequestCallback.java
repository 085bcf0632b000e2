/*
 * Task that requests an SMS code for SmsCodeDialogAlt. It ignores every outcome except a request
 * for additional info. In that case it opens a CardInfoForm carrying the server's add_pay_para
 * value, and that form's outcome sets the dialog's smsStatus through SmsRequestCountdown.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

final class SmsRequestCallback extends com.zenbevio.secure.task.PaymentTask {
    final SmsCodeDialogAlt owner;

    SmsRequestCallback(SmsCodeDialogAlt sms, Context context, com.zenbevio.secure.model.PayOrder payOrder, BankCard card) {
        super(context, payOrder, card, 0);
        owner = sms;
    }

    @Override
    public final void onSmsVerifyRequired() {
    }

    @Override
    public final void onPayResult(PayResult result) {
    }

    @Override
    public final void onPayFailure(PayResult result, String retCode) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onAdditionalInfoRequired(JSONObject jSONObject) {
        // optString gives an empty string when add_pay_para is absent. The form uses the order's
        // mobile and an empty order token.
        owner.payDialog = new CardInfoForm(context, payOrder, owner.bankCard, payOrder.getOrder().mobile, "", jSONObject.optString("add_pay_para"));
        owner.payDialog.showDialog();
        owner.payDialog.setListener(new SmsRequestCountdown(this));
    }
}
