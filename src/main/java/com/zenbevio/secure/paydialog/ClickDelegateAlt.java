package com.zenbevio.secure.paydialog;

import android.view.View;

/**
 * Passes clicks on to the wrapped listener, which must be non-null.
 */
final class ClickDelegateAlt implements View.OnClickListener {
    private final View.OnClickListener listener;

    ClickDelegateAlt(View.OnClickListener click) {
        listener = click;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
