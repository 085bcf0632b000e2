/*
 * Submits the card-info form's payment on click, but only if validateInputs passes. Otherwise
 * nothing is sent.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final CardInfoForm owner;

    ToggleClickListener(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void onClick(View view) {
        if (owner.validateInputs()) {
            owner.submitPay();
        }
    }
}
