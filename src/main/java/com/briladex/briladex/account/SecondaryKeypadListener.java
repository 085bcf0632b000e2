/*
 * Connects the custom keypad to the confirmation field of ResetPayPasswordSubView. Each key's text
 * is appended, delete removes the last character and leaves an empty field alone, and hide closes
 * the keyboard helper the owner shares with PrimaryKeypadListener.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;

import com.briladex.briladex.widge.KeypadListener;

final class SecondaryKeypadListener implements KeypadListener {
    final ResetPayPasswordSubView owner;

    SecondaryKeypadListener(ResetPayPasswordSubView page) {
        this.owner = page;
    }

    @Override
    public final void onDelete() {
        String pwdString = this.owner.confirmPasswordInput.getText().toString();
        if (!TextUtils.isEmpty(pwdString)) {
            this.owner.confirmPasswordInput.setText(pwdString.subSequence(0, pwdString.length() - 1));
        }
    }

    @Override
    public final void onInput(String text) {
        this.owner.confirmPasswordInput.append(text);
    }

    @Override
    public final void onHide() {
        this.owner.keyboardHelper.hide();
    }
}
