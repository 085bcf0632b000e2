// Stand-in for the payment SDK's com.zenbevio.secure.res.CardItemView: one row of the card list
// (card text and its status).
package com.zenbevio.secure.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardItemView extends LinearLayout {
    public CardItemView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setId(ResourceIds.cardTitle);
        // Rows of cards that cannot pay are disabled and shown grey.
        title.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0xffbbbbbb, 0xff333333}));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView status = new TextView(context);
        status.setId(ResourceIds.cardStatus);
        status.setTextColor(0xff999999);
        addView(status);
    }
}
