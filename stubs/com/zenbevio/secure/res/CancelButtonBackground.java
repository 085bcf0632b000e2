// Stand-in for the payment SDK's com.zenbevio.secure.res.CancelButtonBackground: the SMS dialogs'
// cancel button, styled as ui.NegativeButton.
package com.zenbevio.secure.res;

import android.content.Context;

import com.zenbevio.secure.ui.NegativeButton;

public class CancelButtonBackground extends NegativeButton {
    public CancelButtonBackground(Context context) {
        super(context);
    }
}
