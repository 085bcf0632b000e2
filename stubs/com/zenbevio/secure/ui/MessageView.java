// Stand-in for the payment SDK's com.zenbevio.secure.ui.MessageView: a dialog's text message.
package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageView extends LinearLayout {
    public MessageView(Context context) {
        super(context);
        TextView message = new TextView(context);
        message.setId(ResourceIds.dialogMessage);
        message.setTextColor(0xff333333);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
