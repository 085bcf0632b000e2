/*
 * Follows the extra-details form opened by PayRequestCallback. On send it restarts timer 3,
 * replaces the controller's paymentFlow with a new SmsCodeDialogAlt and sets smsFlag to "1"; on
 * cancel it sets smsFlag to "0". onResend later sends this flag as the last argument of its SMS
 * request.
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

final class PayStepListener implements SmsCallback {
    final PayRequestCallback owner;
    PayStepListener(PayRequestCallback paySmsCallback) {
        this.owner = paySmsCallback;
    }

    @Override
    public final void onSent() {
        SendSmsTimeCount.getTimeCount(3).start();
        if (this.owner.owner.paymentFlow != null && this.owner.owner.paymentFlow.isShowing()) {
            this.owner.owner.paymentFlow.dismiss();
        }

        this.owner.owner.paymentFlow = new SmsCodeDialogAlt(this.owner.context, this.owner.payOrder, this.owner.owner.selectedCard, this.owner.payOrder.getCardList().payType, "");
        this.owner.owner.paymentFlow.show();

        this.owner.owner.smsFlag = "1";

    }

    @Override
    public final void onCancelled() {
        this.owner.owner.smsFlag = "0";
    }
}
