/*
 * When clicked, closes the SmsCodeDialogAlt and then stores a user-cancelled result with code 1006
 * on its pay session.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

import com.zenbevio.secure.model.PayResult;

final class CancelPayClickListener implements View.OnClickListener {
    final SmsCodeDialogAlt owner;
    CancelPayClickListener(SmsCodeDialogAlt smsCodeDialogAlt) {
        this.owner = smsCodeDialogAlt;
    }

    @Override
    public final void onClick(View v) {
        this.owner.dismiss();
        this.owner.paySession.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }
}
