/*
 * Forwards a click on the bank card dialog's verify button to the owner's onVerifyClick.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

// 验证点击回调
final class PayClickListener implements View.OnClickListener {
    final BankCardDialog owner;

    PayClickListener(BankCardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.onVerifyClick();
    }

}
