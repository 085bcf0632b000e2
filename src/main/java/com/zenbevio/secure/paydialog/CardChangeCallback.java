/*
 * Handles card-list events for the SMS confirmation dialog. Picking a different card redraws it in
 * the owner and, if the resend countdown has not finished, stops it and hides its text. The other
 * event opens the main pay screen through BaseActivity.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;

/**
 * 切换付款的银行卡时的回调使用
 * 
 */
final class CardChangeCallback implements CardSource {
    final SmsDialogController owner;

    CardChangeCallback(SmsDialogController dialog) {
        this.owner = dialog;
    }

    /**
     * 切换至首页
     */
    @Override
    public final void goToMain() {
        Intent intent = new Intent(owner.context, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        owner.context.startActivity(intent);
    }

    /**
     * 切换支付卡之后的操作
     */
    @Override
    public final void onCardSelected(BankCard card) {
        // Cards are compared by reference, so choosing the card already shown changes nothing and
        // leaves the countdown running.
        if (owner.selectedCard != card) {
            owner.showCard(card);
            if (!owner.countdown.isFinish()) {
                owner.countdown.finish();
                owner.countdownText.setVisibility(View.INVISIBLE);
            }
        }
    }
}
