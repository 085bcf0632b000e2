// Stand-in for the payment SDK's com.zenbevio.secure.ui.CardDialogLayout: the card dialog's content
// (amount and goods, the chosen card, tapped to change it).
package com.zenbevio.secure.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardDialogLayout extends LinearLayout {
    public CardDialogLayout(Context context) {
        super(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setOrientation(VERTICAL);
        TextView goods = new TextView(context);
        goods.setId(ResourceIds.goodsInfoText);
        goods.setTextColor(0xff333333);
        goods.setPadding(0, pad, 0, pad);
        addView(goods, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout cardRow = new LinearLayout(context);
        cardRow.setId(ResourceIds.cardSelectView);
        cardRow.setGravity(Gravity.CENTER_VERTICAL);
        cardRow.setPadding(0, pad, 0, pad);
        cardRow.setClickable(true);
        TextView card = new TextView(context);
        card.setId(ResourceIds.cardInfoText);
        card.setTextColor(0xff333333);
        cardRow.addView(card, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView change = new TextView(context);
        change.setText("更换 >");
        change.setTextColor(0xff999999);
        cardRow.addView(change);
        addView(cardRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
