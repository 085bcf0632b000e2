/*
 * Opens the quick-pay introduction screen from the bank card dialog. It starts BaseActivity with
 * the activity_proxy extra set to PayIntro, using the owner's activity both to build and to start
 * the intent.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

final class CardDialogIntroClickListener implements View.OnClickListener {
    // BankCardDialog 的对象(外部类对象)
    final BankCardDialog owner;

    CardDialogIntroClickListener(BankCardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        owner.activity.startActivity(intent);
    }
}
