/*
 * When the bank card dialog is cancelled, this reports a result to the pay order with code 1006
 * and a message saying the user stopped paying midway.
 */
package com.zenbevio.secure.paydialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

final class CardDialogCancelListener implements DialogInterface.OnCancelListener {
    // 外部类对象
    final BankCardDialog owner;

    CardDialogCancelListener(BankCardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCancel(DialogInterface d) {
        owner.payOrder.notifyResult(new PayResult(
                "{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }

}
