/*
 * Steps an expiry month or year display up or down when one of four arrow buttons is clicked. The
 * work is passed to DatePickerHelper together with the context and the month or year TextView that
 * the button controls.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.res.ResourceIds;

/**
 * A single instance can be attached to all four buttons because onClick dispatches on the clicked
 * view's id. It is bound to one month view and one year view, so each picker needs its own
 * listener.
 */
final class ActionClickListener implements View.OnClickListener {
    private final Context context;
    private final TextView monthView;
    private final TextView yearView;

    ActionClickListener(Context ctx, TextView month, TextView year) {
        context = ctx;
        monthView = month;
        yearView = year;
    }

    @Override
    public final void onClick(View view) {
        // Month buttons step monthView and year buttons step yearView. Other ids are ignored.
        int id = view.getId();
        if (id == ResourceIds.monthUpButton) {
            DatePickerHelper.incrementMonth(context, monthView);
        } else if (id == ResourceIds.monthDownButton) {
            DatePickerHelper.decrementMonth(context, monthView);
        } else if (id == ResourceIds.yearUpButton) {
            DatePickerHelper.incrementYear(context, yearView);
        } else if (id == ResourceIds.yearDownButton) {
            DatePickerHelper.decrementYear(context, yearView);
        }
    }
}
