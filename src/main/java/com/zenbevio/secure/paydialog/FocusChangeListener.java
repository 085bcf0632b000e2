package com.zenbevio.secure.paydialog;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {
    final CardInfoForm owner;

    FocusChangeListener(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Opens the picker when the field gains focus.
        if (hasFocus) owner.showExpiryPicker();
    }
}
