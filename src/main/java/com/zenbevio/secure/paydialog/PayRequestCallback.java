/*
 * Acts on the outcome of the pay request sent by SmsDialogController.onConfirm. On success it
 * restarts shared timer 3 and shows a new SmsCodeDialogAlt in place of any current paymentFlow. A
 * failure opens the failure activity. A request for extra details closes the controller and opens
 * a CardInfoForm, and PayStepListener carries on from there. Unlike BankPayCallback, it passes an
 * empty order token to the dialogs it creates.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PaymentTask;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

final class PayRequestCallback extends PaymentTask {
    final SmsDialogController owner;
    PayRequestCallback(SmsDialogController controller, Context context, PayOrder payOrder, BankCard bankCard, String progressHint) {
        super(context, payOrder, bankCard, progressHint);
        this.owner = controller;
    }

    @Override
    public final void onSuccess() {
        SendSmsTimeCount.getTimeCount(3).start();
        // Only a showing dialog is dismissed, but the field is replaced in every case.
        if (this.owner.paymentFlow != null && this.owner.paymentFlow.isShowing()) {
            this.owner.paymentFlow.dismiss();
        }

        this.owner.paymentFlow = new SmsCodeDialogAlt(this.context, this.payOrder, this.owner.selectedCard, this.payOrder.getCardList().payType, "");
        this.owner.paymentFlow.show();
    }

    @Override
    public final void onMessage(String retCode) {
    }

    @Override
    public final void onPayResult(PayResult result) {
        payOrder.setPayResult(result);
    }

    @Override
    public final void onFailure(PayResult result, String message) {
        Intent intent = new Intent(this.context, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", message);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        this.context.startActivity(intent);
    }

    @Override
    public final void onNeedPayParams(JSONObject data) {
        this.owner.dismiss();
        // The controller is dismissed before the form opens. When add_pay_para is absent,
        // optString gives an empty string, so the form still receives a value.
        this.owner.payRequest = new CardInfoForm(this.context, this.payOrder, this.owner.selectedCard, this.payOrder.getCardList().payType, "", data.optString("add_pay_para"));
        this.owner.payRequest.showDialog();
        this.owner.payRequest.setListener(new PayStepListener(this));
    }
}
