/*
 * Closes the given activity's loading dialog whenever the dialog this listener is attached to gets
 * cancelled.
 */
package com.briladex.briladex;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    DialogCancelListener(final BaseActivity act) {
        activity = act;
    }

    @Override
    public final void onCancel(final DialogInterface i) {
        activity.loadingDialog.dismiss();
    }

    final BaseActivity activity;
}
