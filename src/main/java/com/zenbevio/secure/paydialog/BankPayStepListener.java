/*
 * Follows the extra-details form opened by BankPayCallback and records on the SmsCodeDialog
 * whether the SMS went out. On send it restarts shared timer 3, swaps in a fresh SmsCodeDialogAlt
 * the same way a successful pay request does, and sets smsStatus to "1". On cancel it sets
 * smsStatus to "0".
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

final class BankPayStepListener implements SmsCallback {
    final BankPayCallback owner;
    BankPayStepListener(BankPayCallback paySmsCallback) {
        this.owner = paySmsCallback;
    }

    @Override
    public final void onSent() {
        SendSmsTimeCount.getTimeCount(3).start();
        // The dialog is reached through two owner hops: from this listener to BankPayCallback,
        // then to SmsCodeDialog.
        if (this.owner.owner.nestedDialog != null && this.owner.owner.nestedDialog.isShowing()) {
            this.owner.owner.nestedDialog.dismiss();
        }

        this.owner.owner.nestedDialog = new SmsCodeDialogAlt(this.owner.context, this.owner.payOrder, this.owner.owner.bankCard, this.owner.payOrder.getCardList().payType, this.owner.owner.orderToken);
        this.owner.owner.nestedDialog.show();

        this.owner.owner.smsStatus = "1";
    }

    @Override
    public final void onCancelled() {
        this.owner.owner.smsStatus = "0";
    }
}
