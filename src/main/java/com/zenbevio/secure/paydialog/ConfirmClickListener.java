package com.zenbevio.secure.paydialog;

import android.view.View;
import android.widget.TextView;

final class ConfirmClickListener implements View.OnClickListener {
    private final DateSetListener listener;
    private final TextView amountView;
    private final TextView hintView;
    private final DialogBuilder dialog;

    ConfirmClickListener(DateSetListener picker, TextView amount, TextView hint, DialogBuilder builder) {
        listener = picker;
        amountView = amount;
        hintView = hint;
        dialog = builder;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            // Both tags are unboxed to int, so each view must carry an Integer tag.
            listener.onDateSet((Integer) amountView.getTag(), (Integer) hintView.getTag());
            // With no listener set, the button does nothing and the dialog stays open.
            dialog.dismiss();
        }
    }
}
