/*
 * When the SMS confirmation dialog is cancelled, this reports a result to the pay order with code
 * 1006 and a message saying the user stopped paying midway.
 */
package com.zenbevio.secure.paydialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

final class PayDismissListener implements DialogInterface.OnCancelListener {
    // 发送验证码授权对话框
    final SmsDialogController owner;

    PayDismissListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCancel(DialogInterface d) {
        owner.payOrder
                .notifyResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));

    }

}
