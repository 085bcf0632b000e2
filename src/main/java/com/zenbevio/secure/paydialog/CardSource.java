package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.model.BankCard;

/**
 * Where the card list sends its choice: a saved card, or the screen for another card.
 */
public interface CardSource {
    void goToMain();

    void onCardSelected(BankCard card);
}
