/*
 * Backs the left title-bar action of ChangeLoginPasswordPage, calling popPage so the page closes
 * without submitting anything.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ChangeLoginPasswordBackListener implements View.OnClickListener {
    final ChangeLoginPasswordPage outerFragment;

    ChangeLoginPasswordBackListener(ChangeLoginPasswordPage changeLoginPasswordPage) {
        this.outerFragment = changeLoginPasswordPage;

    }

    @Override
    public void onClick(View v) {
        this.outerFragment.getController().popPage();

    }

}
