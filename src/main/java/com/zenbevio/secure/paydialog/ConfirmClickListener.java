/*
 * Confirm button of the expiry picker. It reports the chosen year and month to the DateSetListener
 * and then closes the picker.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;
import android.widget.TextView;

final class ConfirmClickListener implements View.OnClickListener {
    private final DateSetListener listener;
    private final TextView yearView;
    private final TextView monthView;
    private final DialogBuilder dialog;

    ConfirmClickListener(DateSetListener picker, TextView year, TextView month, DialogBuilder builder) {
        listener = picker;
        yearView = year;
        monthView = month;
        dialog = builder;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            // Both tags must hold Integer values for the casts. With no listener set, the click
            // does nothing and the picker stays open.
            listener.onDateSet((Integer) yearView.getTag(), (Integer) monthView.getTag());
            dialog.dismiss();
        }
    }
}
