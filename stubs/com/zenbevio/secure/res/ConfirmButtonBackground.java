// Stand-in for the payment SDK's com.zenbevio.secure.res.ConfirmButtonBackground: the SMS dialogs'
// confirm button, styled as ui.LoadingView.
package com.zenbevio.secure.res;

import android.content.Context;

import com.zenbevio.secure.ui.LoadingView;

public class ConfirmButtonBackground extends LoadingView {
    public ConfirmButtonBackground(Context context) {
        super(context);
    }
}
