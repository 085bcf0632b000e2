/*
 * Dialog button listener whose click handler is empty, so pressing its button leaves the pattern
 * login activity running.
 */
package com.briladex.briladex;

import android.content.DialogInterface;

final class PatternLoginDismissListener implements DialogInterface.OnClickListener {
    final PatternLoginActivity activity;

    PatternLoginDismissListener(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
