/*
 * Handles the outcome of the card-info form opened by SmsResendCallback, working on that
 * callback's SmsCodeDialogAlt. When the form reports a send, the shared SMS countdown restarts and
 * any showing nested dialog is replaced by a fresh one for the order's mobile. The status then
 * becomes "1". A cancel resets the status to "0".
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

final class CountdownCallback implements SmsCallback {
    final SmsResendCallback owner;

    CountdownCallback(SmsResendCallback resend) {
        owner = resend;
    }

    @Override
    public final void onSent() {
        // The SMS dialogs look up this same getTimeCount(3) countdown and send a code on show only
        // when it reports finished.
        SendSmsTimeCount.getTimeCount(3).start();
        if (owner.owner.nestedDialog != null && owner.owner.nestedDialog.isShowing()) {
            owner.owner.nestedDialog.dismiss();
        }
        owner.owner.nestedDialog = new SmsCodeDialogAlt(owner.context, owner.payOrder, owner.owner.bankCard, owner.payOrder.getOrder().mobile, "");
        owner.owner.nestedDialog.show();
        owner.owner.smsStatus = "1";
    }

    @Override
    public final void onCancelled() {
        owner.owner.smsStatus = "0";
    }
}
