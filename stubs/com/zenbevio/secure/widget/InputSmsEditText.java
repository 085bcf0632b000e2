// Stand-in for the payment SDK's com.zenbevio.secure.widget.InputSmsEditText: the SMS code field;
// told that a code for a card is on its way, it drops any earlier code.
package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

public class InputSmsEditText extends EditText {
    public InputSmsEditText(Context context) {
        super(context);
    }

    public void updateSmsInfo(String cardNo, String smsInfo) {
        setText("");
    }
}
