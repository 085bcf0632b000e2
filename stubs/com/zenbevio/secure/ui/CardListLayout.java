// Stand-in for the payment SDK's com.zenbevio.secure.ui.CardListLayout: the full-window card list
// (a panel at the bottom; taps outside it cancel).
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class CardListLayout extends FrameLayout {
    public CardListLayout(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        TextView title = new TextView(context);
        title.setText("选择银行卡");
        title.setTextSize(18);
        title.setTextColor(0xff333333);
        title.setPadding(pad, pad, pad, pad);
        panel.addView(title);
        ListView list = new ListView(context);
        list.setId(ResourceIds.cardList);
        panel.addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView footer = new TextView(context);
        footer.setId(ResourceIds.cardListFooter);
        footer.setPadding(pad, pad / 2, pad, pad / 2);
        panel.addView(footer);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
