/*
 * Acts on the outcome of a payment request made for a SmsCodeDialog, mostly by opening the next
 * screen. On success it restarts shared timer 3 and replaces any nested SMS dialog. A failure
 * opens a failure activity. A request for extra card details closes the owner and opens a
 * CardInfoForm, and BankPayStepListener carries on from there. Pay results are stored on the
 * order.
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

final class BankPayCallback extends PaymentTask {
    final SmsCodeDialog owner;
    BankPayCallback(SmsCodeDialog smsCodeDialog, Context context, PayOrder payOrder, BankCard bankCard, String progressHint) {
        super(context, payOrder, bankCard, progressHint);
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onSuccess() {
        SendSmsTimeCount.getTimeCount(3).start();
        // Only a dialog that is still showing gets dismissed. The field is overwritten in every
        // case, so only the newest nested dialog stays referenced.
        if (this.owner.nestedDialog != null && this.owner.nestedDialog.isShowing()) {
            this.owner.nestedDialog.dismiss();
        }

        this.owner.nestedDialog = new SmsCodeDialogAlt(this.context, this.payOrder, this.owner.bankCard, this.payOrder.getCardList().payType, this.owner.orderToken);
        this.owner.nestedDialog.show();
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
        // The failure screen is reached through BaseActivity with the "PayFailure" proxy key. The
        // message goes in as the return code, with the result's own message and the parcelled
        // result alongside it.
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
        // The owner is dismissed first so the two dialogs do not stack. optString yields an empty
        // string when add_pay_para is absent, so the form still opens.
        this.owner.payDialog = new CardInfoForm(this.context, this.payOrder, this.owner.bankCard, this.payOrder.getCardList().payType, this.owner.orderToken, data.optString("add_pay_para"));
        this.owner.payDialog.showDialog();
        // The listener is attached after the form is shown, so it only receives the form's later
        // events.
        this.owner.payDialog.setListener(new BankPayStepListener(this));
    }
}
