/*
 * Handles a tap on the card list. A saved card goes to the dialog callback as the chosen card,
 * while the trailing row, which has no card, asks the callback to go to main.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankCard;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final CardListDialog dialog;

    CardItemClickListener(CardListDialog cardDialog) {
        dialog = cardDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        BankCard card = dialog.adapter.getCard(i);
        if (dialog.callback != null) {
            if (card != null) {
                dialog.callback.onCardSelected(card);
            } else {
                dialog.callback.goToMain();
            }
        }
        // Dismissal runs even when no callback is set, and any exception it throws is ignored.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
