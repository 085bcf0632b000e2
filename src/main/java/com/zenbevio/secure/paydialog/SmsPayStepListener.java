/*
 * Continues the payment after the extra-details form. A sent event starts the countdown, opens the
 * SMS code dialog for the selected card and sets the owner's selectedCardIndex to "1". A cancel
 * event sets it to "0".
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

final class SmsPayStepListener implements SmsCallback {
    // 当前支付操作对象 SmsPayCallback 的对象
    final SmsPayCallback parent;

    SmsPayStepListener(SmsPayCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSent() {
        SendSmsTimeCount.getTimeCount(3).start();
        parent.owner.smsDialog = new SmsCodeDialog(parent.context, parent.payOrder, parent.owner.selectedCard, parent.payOrder
                        .getPayInfo().payToken, parent.owner.smsCode);
        parent.owner.smsDialog.show();
        parent.owner.selectedCardIndex = "1";
    }

    @Override
    public final void onCancelled() {
        parent.owner.selectedCardIndex = "0";
    }
}
