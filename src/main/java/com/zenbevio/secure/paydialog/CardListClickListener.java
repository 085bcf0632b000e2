/*
 * Opens a fresh card list dialog for the bank card dialog. Any earlier one is dismissed first, and
 * exceptions from that dismissal are ignored so the new list still opens.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

// 切换银行卡回调
final class CardListClickListener implements View.OnClickListener {
    final BankCardDialog owner;

    CardListClickListener(BankCardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (owner.payTask != null) {
            try {
                owner.payTask.dismiss();
            } catch (Exception e) {}
        }
        owner.payTask = new CardListDialog(owner.activity, owner.payOrder, owner.cardSource);
        owner.payTask.show();
    }

}
