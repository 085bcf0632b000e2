// Stand-in for the payment SDK's com.zenbevio.secure.ui.SmsDialogLayout: the card dialog's content
// with an SMS code row and the "sent" tip.
package com.zenbevio.secure.ui;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.InputSmsEditText;

public class SmsDialogLayout extends CardDialogLayout {
    public SmsDialogLayout(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        InputSmsEditText input = new InputSmsEditText(context);
        input.setId(ResourceIds.smsCodeInput);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(StringRes.smsCodeEmpty);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(ResourceIds.smsSendButton);
        send.setText("获取");
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView tip = new TextView(context);
        tip.setId(ResourceIds.smsTipText);
        tip.setTextColor(0xff999999);
        tip.setVisibility(View.INVISIBLE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
