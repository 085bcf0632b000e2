/*
 * Feeds a list view with the owning dialog's saved bank cards plus one trailing row for paying
 * with another card. Each card row shows the bank name, debit or credit type and the last four
 * digits. When CardValidator reports the card as limited for the current order, or as unavailable,
 * the row also gets a status line and is disabled. Rows are recycled through a CardViewHolder kept
 * in each view's tag.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.res.CardItemView;
import com.zenbevio.secure.res.Strings;
import com.zenbevio.secure.util.CardValidator;

import java.util.Locale;

final class BankCardAdapter extends BaseAdapter {
    final CardListDialog owner;

    public BankCardAdapter(CardListDialog cardDialog) {
        owner = cardDialog;
    }

    public final BankCard getCard(int i) {
        // Returns null for any index outside the card list, including the extra final row, so
        // callers treat null as the other-card entry.
        return owner.cards != null && i >= 0 && i < owner.cards.size() ? (BankCard) owner.cards.get(i) : null;
    }

    @Override
    public final int getCount() {
        // The extra row beyond the cards holds the other-card entry, so 2 cards give a count of 3.
        // With no card list at all, nothing is shown, not even that row.
        return owner.cards == null ? 0 : owner.cards.size() + 1;
    }

    @Override
    public final Object getItem(int i) {
        return getCard(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        BankCard card = getCard(i);
        View inflate;
        CardViewHolder cardViewHolder;
        if (view == null) {
            inflate = new CardItemView(owner.context);
            cardViewHolder = new CardViewHolder(this, inflate);
            // Storing the holder in the tag lets a recycled view reuse its looked-up text views.
            inflate.setTag(cardViewHolder);
        } else {
            inflate = view;
            cardViewHolder = (CardViewHolder) inflate.getTag();
        }
        if (card != null) {
            // The limited check runs first, so a card that is both limited and unavailable shows
            // the limited message. 0 and 8 are View.VISIBLE and View.GONE.
            if (CardValidator.isCardLimited(owner.payInfo.getOrder(), card)) {
                cardViewHolder.statusText.setVisibility(0);
                cardViewHolder.statusText.setText(Strings.cardLimited);
            } else if (CardValidator.isCardUnavailable(card)) {
                cardViewHolder.statusText.setVisibility(0);
                cardViewHolder.statusText.setText(Strings.cardUnavailable);
            } else {
                cardViewHolder.statusText.setVisibility(8);
            }
            String cardNo = card.cardNo;
            // Numbers shorter than four characters are shown whole, while "12345678" gives "5678".
            String tail = cardNo.length() >= 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
            // cardType "0" is shown as debit; any other value is shown as credit.
            cardViewHolder.titleText.setText(String.format(Locale.getDefault(), Strings.cardItemFormat, card.bankName, card.cardType.equals("0") ? Strings.debitCard
                    : Strings.creditCard, tail));
        } else {
            cardViewHolder.statusText.setVisibility(8);
            cardViewHolder.titleText.setText(Strings.useOtherCard);
        }
        // The title's enabled state follows isEnabled, so rows that cannot be picked look
        // disabled.
        cardViewHolder.titleText.setEnabled(isEnabled(i));
        return inflate;
    }

    @Override
    public final boolean isEnabled(int i) {
        BankCard card = getCard(i);
        // The other-card row (null card) can always be picked. A card row can be picked only when
        // neither validator check flags it.
        return card == null || !(CardValidator.isCardUnavailable(card) || CardValidator.isCardLimited(owner.payInfo.getOrder(), card));
    }
}
