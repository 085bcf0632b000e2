/*
 * When the card-info dialog is cancelled, a user-cancelled pay result (code 1006) is stored on the
 * order, but only if the form is locked. In every case the form's listener is then told the form
 * was cancelled.
 */
package com.zenbevio.secure.paydialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final CardInfoForm owner;

    DialogCancelListener(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (owner.locked) {
            owner.payInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
        }
        owner.listener.onCancelled();
    }
}
