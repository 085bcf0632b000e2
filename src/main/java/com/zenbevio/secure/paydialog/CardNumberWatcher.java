/*
 * Opens CardInfoForm's expiry picker while the card number is being typed, if the expiry field is
 * on screen.
 */
package com.zenbevio.secure.paydialog;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardNumberWatcher extends SimpleTextWatcher {
    final CardInfoForm owner;

    CardNumberWatcher(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The test is for a length of exactly 3, so it fires each time the text passes through
        // three characters, whether typing or deleting.
        if (editable.length() == 3 && owner.expiryView.isShown()) {
            owner.showExpiryPicker();
        }
    }
}
