/*
 * Reacts to the outcomes of a payment task started from the bank card dialog. When an SMS code is
 * needed, it starts the resend countdown and opens the code dialog. A final result goes to the pay
 * order. A failure opens the failure screen with the result, its code and its message. A request
 * for extra card details opens a CardInfoForm driven by the returned flags.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.task.PaymentTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

final class SmsPayCallback extends PaymentTask {
    final BankCardDialog owner;

    SmsPayCallback(BankCardDialog dialog, Context context, PayOrder payOrder, BankCard card,
            String type) {
        super(
                context, payOrder, card, type
                );
        this.owner = dialog;
    }

    @Override
    public final void onSmsRequired() {
        SendSmsTimeCount.getTimeCount(3).start();
        owner.smsDialog = new SmsCodeDialog(context, payOrder, owner.selectedCard, payOrder
                .getPayInfo().payToken, owner.smsCode);
        owner.smsDialog.show();

    }

    @Override
    public final void onResult(PayResult payResult) {
        payOrder.notifyResult(payResult);
    }

    @Override
    public final void onError(String msg) {}

    @Override
    public final void onFailure(PayResult payResult, String retCode) {
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle dts = new Bundle();
        dts.putParcelable("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(dts);
        context.startActivity(intent);
    }

    @Override
    public final void onPayParams(JSONObject payParams) {
        // optString gives an empty string when add_pay_para is missing, and CardInfoForm then
        // leaves every row at its layout default.
        owner.payParams = new CardInfoForm(context, payOrder, owner.selectedCard, payOrder
                .getPayInfo().payToken, owner.smsCode, payParams.optString("add_pay_para"));
        owner.payParams.showDialog();
        // The step listener is attached after the form is shown. It gets this task so it can reach
        // the owner and the order.
        owner.payParams.setListener(new SmsPayStepListener(this));
    }
}
