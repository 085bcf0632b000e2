/*
 * Dialog button listener that finishes the pattern login activity when pressed, whichever dialog
 * or button triggered it.
 */
package com.briladex.briladex;

import android.content.DialogInterface;

final class PatternLoginCancelListener implements DialogInterface.OnClickListener {
    final PatternLoginActivity activity;

    PatternLoginCancelListener(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
