/*
 * When the SmsCodeDialogAlt is cancelled rather than closed through its cancel button, stores the
 * same user-cancelled result with code 1006 on its pay session.
 */
package com.zenbevio.secure.paydialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

final class CancelPayListener implements DialogInterface.OnCancelListener {
    final SmsCodeDialogAlt owner;
    CancelPayListener(SmsCodeDialogAlt smsCodeDialogAlt) {
        this.owner = smsCodeDialogAlt;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.paySession.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }
}
