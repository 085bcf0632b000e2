/*
 * Closes the given DialogBuilder when the attached view is clicked, with no other effect.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final DialogBuilder dialog;

    DismissClickListener(DialogBuilder builder) {
        dialog = builder;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
