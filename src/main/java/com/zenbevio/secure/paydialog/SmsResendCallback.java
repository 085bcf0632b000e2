/*
 * Task that submits a typed SMS code from SmsCodeDialogAlt. If the server asks for another SMS
 * check, it restarts the shared countdown and replaces any showing nested dialog with a new
 * SmsCodeDialogAlt. A final result is stored on the order, and a failure opens the PayFailure
 * screen. A request for more info closes the dialog and opens a CardInfoForm, whose outcome
 * CountdownCallback handles.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

final class SmsResendCallback extends com.zenbevio.secure.task.PaymentTask {
    final SmsCodeDialogAlt owner;

    SmsResendCallback(SmsCodeDialogAlt sms, Context context, com.zenbevio.secure.model.PayOrder payOrder, BankCard card, String message) {
        super(context, payOrder, card, message);
        owner = sms;
    }

    @Override
    public final void onSmsVerifyRequired() {
        // The new dialog sends a code on show only if the shared countdown reports finished, so
        // the countdown is started before that show.
        SendSmsTimeCount.getTimeCount(3).start();
        if (owner.nestedDialog != null && owner.nestedDialog.isShowing()) {
            owner.nestedDialog.dismiss();
        }
        // The nested dialog gets the order's mobile and an empty order token, not the owner's
        // values.
        owner.nestedDialog = new SmsCodeDialogAlt(context, payOrder, owner.bankCard, payOrder.getOrder().mobile, "");
        owner.nestedDialog.show();
    }

    @Override
    public final void onPayResult(PayResult result) {
        // Only the order changes here; the SMS dialog is left as it is.
        payOrder.setPayResult(result);
    }

    @Override
    public final void onPayFailure(PayResult result, String retCode) {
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
        // The SMS dialog is closed before the form opens, and closing it also finishes the shared
        // countdown.
        owner.dismiss();
        owner.payDialog = new CardInfoForm(context, payOrder, owner.bankCard, payOrder.getOrder().mobile, "", jSONObject.optString("add_pay_para"));
        owner.payDialog.showDialog();
        owner.payDialog.setListener(new CountdownCallback(this));
    }
}
