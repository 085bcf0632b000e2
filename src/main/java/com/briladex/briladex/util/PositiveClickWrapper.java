/*
 * Forwards a dialog's positive-button click, with its dialog and which values, to the listener
 * given at construction; that listener must be non-null or the click throws.
 */
package com.briladex.briladex.util;

import android.content.DialogInterface;

final class PositiveClickWrapper implements android.content.DialogInterface.OnClickListener {

    PositiveClickWrapper(android.content.DialogInterface.OnClickListener onclicklistener) {
        wrappedListener = onclicklistener;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        wrappedListener.onClick(dialog, which);
    }

    private final android.content.DialogInterface.OnClickListener wrappedListener;
}
