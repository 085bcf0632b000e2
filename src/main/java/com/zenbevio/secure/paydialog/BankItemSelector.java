package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.model.BankItem;

/**
 * Receives the bank tapped in the bank picker.
 */
public interface BankItemSelector {
    void onItemSelected(BankItem item);
}
