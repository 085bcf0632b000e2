// Stand-in for the payment SDK's com.zenbevio.secure.ui.NegativeButton: the cancel button of the pay
// dialogs.
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

public class NegativeButton extends Button {
    public NegativeButton(Context context) {
        super(context);
        setText(StringRes.cancel);
        setTextColor(0xff333333);
        setBackgroundColor(Color.WHITE);
    }
}
