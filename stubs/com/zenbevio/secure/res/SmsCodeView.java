// Stand-in for the payment SDK's com.zenbevio.secure.res.SmsCodeView: the SMS code dialog's content
// (where the code went, code input, "获取" button).
package com.zenbevio.secure.res;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.StringRes;
import com.zenbevio.secure.widget.InputSmsEditText;

public class SmsCodeView extends LinearLayout {
    public SmsCodeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView mobile = new TextView(context);
        mobile.setId(ResourceIds.mobileText);
        mobile.setTextColor(0xff333333);
        addView(mobile, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        InputSmsEditText input = new InputSmsEditText(context);
        input.setId(ResourceIds.smsCodeInput);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(StringRes.smsCodeEmpty);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(ResourceIds.sendSmsButton);
        send.setText("获取");
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
