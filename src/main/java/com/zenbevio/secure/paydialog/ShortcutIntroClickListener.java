/*
 * Opens the quick-pay introduction screen from the SMS confirmation dialog. It starts BaseActivity
 * with the activity_proxy extra set to PayIntro, using the owner's context both to build and to
 * start the intent.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

final class ShortcutIntroClickListener implements View.OnClickListener {
    // SmsDialogController 的对象
    final SmsDialogController owner;

    ShortcutIntroClickListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 跳转到快捷支付说明页面
        Intent intent = new Intent(owner.context, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        owner.context.startActivity(intent);
    }
}
