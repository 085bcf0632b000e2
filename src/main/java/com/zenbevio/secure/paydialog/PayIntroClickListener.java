/*
 * Starts BaseActivity with the "PayIntro" proxy key, using the owning SmsCodeDialog's context, and
 * leaves the dialog itself untouched.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

final class PayIntroClickListener implements View.OnClickListener {
    final SmsCodeDialog owner;
    PayIntroClickListener(SmsCodeDialog smsCodeDialog) {
        this.owner = smsCodeDialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner.context, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        this.owner.context.startActivity(intent);
    }
}
