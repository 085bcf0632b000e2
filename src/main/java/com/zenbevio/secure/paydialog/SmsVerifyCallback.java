/*
 * Serves a SmsCodeDialog where only a request for extra details matters; success, messages, pay
 * results and failures are all ignored. In that case it opens a CardInfoForm built from the
 * owner's card, mobile and order token plus the add_pay_para text, and hands the form's events to
 * SmsVerifyListener. The owner is not dismissed.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PaymentTask;

import org.json.JSONObject;

final class SmsVerifyCallback extends PaymentTask {
    final SmsCodeDialog owner;
    SmsVerifyCallback(SmsCodeDialog smsCodeDialog, Context context, PayOrder payOrder, BankCard bankCard) {
        super(context, payOrder, bankCard, 0);
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onMessage(String retCode) {
    }

    @Override
    public final void onPayResult(PayResult result) {
    }

    @Override
    public final void onFailure(PayResult result, String message) {
    }

    @Override
    public final void onNeedPayParams(JSONObject data) {
        this.owner.payDialog = new CardInfoForm(this.context, this.payOrder, this.owner.bankCard, this.owner.mobile, this.owner.orderToken, data.optString("add_pay_para"));
        this.owner.payDialog.showDialog();
        this.owner.payDialog.setListener(new SmsVerifyListener(this));
    }
}
