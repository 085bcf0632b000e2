// Stand-in for the payment SDK's com.zenbevio.secure.ui.LoadingView: the confirm button of the pay
// dialogs.
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

public class LoadingView extends Button {
    public LoadingView(Context context) {
        super(context);
        setText(StringRes.confirm);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xfffe5000);
    }
}
