/*
 * Caches the title and status text views of one card row, so that BankCardAdapter can refill a
 * recycled row without looking the views up again.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.res.ResourceIds;

final class CardViewHolder {
    final BankCardAdapter adapter;
    TextView titleText;
    TextView statusText;

    public CardViewHolder(BankCardAdapter cardAdapter, View inflate) {
        adapter = cardAdapter;
        titleText = (TextView) inflate.findViewById(ResourceIds.cardTitle);
        statusText = (TextView) inflate.findViewById(ResourceIds.cardStatus);
    }
}
