/*
 * Cancels the owning card-list dialog when the attached view is clicked.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final CardListDialog dialog;

    CancelClickListener(CardListDialog cardDialog) {
        dialog = cardDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
