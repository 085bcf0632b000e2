/*
 * Forwards a dialog's negative-button click to the wrapped listener unchanged;
 * ToastUtil.showDialog uses it, and a null listener throws NullPointerException on click.
 */
package com.briladex.briladex.util;

import android.content.DialogInterface;

final class NegativeClickWrapper implements android.content.DialogInterface.OnClickListener {
    NegativeClickWrapper(android.content.DialogInterface.OnClickListener onclicklistener) {
        wrappedListener = onclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wrappedListener.onClick(dialog, which);
    }

    private final android.content.DialogInterface.OnClickListener wrappedListener;
}
