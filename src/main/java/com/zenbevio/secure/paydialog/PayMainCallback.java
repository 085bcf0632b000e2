/*
 * Handles card-list events for the bank card dialog. A chosen card is always shown again, even
 * when it is the one already selected. The other event opens the main pay screen through
 * BaseActivity.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;

// 切换至首页回调
final class PayMainCallback implements CardSource {
    final BankCardDialog owner;

    PayMainCallback(BankCardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void goToMain() {
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        owner.activity.startActivity(intent);
    }

    @Override
    public final void onCardSelected(BankCard card) {
        owner.showCard(card);
    }
}
