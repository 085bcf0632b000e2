package com.briladex.briladex.account;

import android.view.View;

/**
 * Left title-bar action for ChangeLoginPasswordPage. It pops the page without submitting anything.
 */
final class BackClickListener4 implements View.OnClickListener {
    final ChangeLoginPasswordPage outerFragment;

    BackClickListener4(ChangeLoginPasswordPage changeLoginPasswordPage) {
        this.outerFragment = changeLoginPasswordPage;

    }

    @Override
    public void onClick(View v) {
        this.outerFragment.getController().popPage();

    }

}
