/*
 * Opens the payment introduction screen through BaseActivity's PayIntro proxy, starting it from
 * the form's context without waiting for a result.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

final class IntroClickListener implements View.OnClickListener {
    final CardInfoForm owner;

    IntroClickListener(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(owner.context, BaseActivity.class);
        i.putExtra("activity_proxy", "PayIntro");
        owner.context.startActivity(i);
    }
}
