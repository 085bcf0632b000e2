/*
 * Opens the ID-card authentication screen by naming it in BaseActivity's activity_proxy extra. It
 * is started for result with request code 1, so that PayFlowController.onActivityResult carries
 * the flow on when it returns.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;

final class IdCardClickListener implements View.OnClickListener {
    final PayFlowController owner;

    IdCardClickListener(PayFlowController flow) {
        owner = flow;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(owner.activity, BaseActivity.class);
        i.putExtra("activity_proxy", "PayAuthIdCard");
        owner.activity.startActivityForResult(i, 1);
    }
}
