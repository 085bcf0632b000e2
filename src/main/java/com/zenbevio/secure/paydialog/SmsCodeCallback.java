/*
 * Handles the result of the SMS request sent by SmsDialogController.onResend. The value that
 * arrives as progressHint is the masked phone number from onResend; it is kept as amountText and
 * shown in the sent tip on success. A failure stops the countdown and restores the send button. A
 * request for extra details opens a CardInfoForm whose SmsCodeListener carries the same number.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PaymentTask;
import com.zenbevio.secure.ui.StringRes;

import java.util.Locale;

import org.json.JSONObject;

final class SmsCodeCallback extends PaymentTask {
    final SmsDialogController owner;
    private final String amountText;
    SmsCodeCallback(SmsDialogController smsDialogController, Context context, PayOrder payOrder, BankCard bankCard, String progressHint) {
        // Passes 0 instead of the hint string, so this request uses the other PaymentTask
        // constructor.
        super(context, payOrder, bankCard, 0);
        this.owner = smsDialogController;
        this.amountText = progressHint;
    }

    @Override
    public final void onSuccess() {
        this.owner.countdownText.setVisibility(View.VISIBLE);
        this.owner.countdownText.setText(String.format(Locale.getDefault(), StringRes.smsSentFormat, amountText));
    }

    @Override
    public final void onMessage(String retCode) {
    }

    @Override
    public final void onPayResult(PayResult result) {
    }

    @Override
    public final void onFailure(PayResult result, String message) {
        // Stops the countdown and re-enables the send button so the user can retry.
        this.owner.countdown.finish();
        this.owner.sendButton.setEnabled(true);
        this.owner.sendButton.setText("获取");
    }

    @Override
    public final void onNeedPayParams(JSONObject data) {
        // The controller is not dismissed here, unlike in PayRequestCallback, so the form appears
        // over it.
        this.owner.payRequest = new CardInfoForm(this.context, this.payOrder, this.owner.selectedCard, this.payOrder.getCardList().payType, "", data.optString("add_pay_para"));
        this.owner.payRequest.showDialog();
        this.owner.payRequest.setListener(new SmsCodeListener(this, this.amountText));
    }
}
