/*
 * Handles a tap in the bank picker: it looks up the entry by position in BankDialogs' shared
 * adapter, reports it to the selector, then closes the picker.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankItem;

final class BankItemClickListener implements AdapterView.OnItemClickListener {
    private final BankItemSelector itemSelector;
    private final DialogBuilder dialog;
    BankItemClickListener(BankItemSelector selector, DialogBuilder bankDialog) {
        this.itemSelector = selector;
        this.dialog = bankDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View selectedView, int position, long id) {
        BankItem item = BankDialogs.bankAdapter.getBankItem(position);
        // The selector runs before the dismiss, so it gets the item while the picker is still on
        // screen.
        this.itemSelector.onItemSelected(item);
        this.dialog.dismiss();
    }
}
