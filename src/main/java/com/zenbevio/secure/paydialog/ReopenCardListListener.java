/*
 * Opens a fresh card list dialog from the SMS confirmation dialog. Any earlier one is dismissed
 * first, and exceptions from that dismissal are ignored so the new list still appears.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

// 重新打开切换卡对话框
final class ReopenCardListListener implements View.OnClickListener {
    // 发送验证码授权对话框
    final SmsDialogController owner;

    ReopenCardListListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (owner.payTask != null) {
            try {
                owner.payTask.dismiss();
            } catch (Exception e) {}
        }
        owner.payTask = new CardListDialog(owner.context, owner.payOrder, owner.cardSource);
        owner.payTask.show();
    }

}
