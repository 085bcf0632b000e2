package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.res.ResourceIds;

final class ActionClickListener implements View.OnClickListener {
    private final Context context;
    private final TextView amountView;
    private final TextView hintView;

    ActionClickListener(Context ctx, TextView amount, TextView hint) {
        context = ctx;
        amountView = amount;
        hintView = hint;
    }

    @Override
    public final void onClick(View view) {
        // Month buttons step amountView and year buttons step hintView. Other ids are ignored.
        int id = view.getId();
        if (id == ResourceIds.monthUpButton) {
            DatePickerHelper.incrementMonth(context, amountView);
        } else if (id == ResourceIds.monthDownButton) {
            DatePickerHelper.decrementMonth(context, amountView);
        } else if (id == ResourceIds.yearUpButton) {
            DatePickerHelper.incrementYear(context, hintView);
        } else if (id == ResourceIds.yearDownButton) {
            DatePickerHelper.decrementYear(context, hintView);
        }
    }
}
