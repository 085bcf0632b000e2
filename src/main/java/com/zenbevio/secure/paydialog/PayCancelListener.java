/*
 * Stores a user-cancelled pay result (code 1006) on PayFlowController's order whenever the
 * ID-authentication dialog is cancelled, and does nothing more.
 */
package com.zenbevio.secure.paydialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

final class PayCancelListener implements DialogInterface.OnCancelListener {
    final PayFlowController owner;

    PayCancelListener(PayFlowController flow) {
        owner = flow;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        owner.paySession.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }
}
