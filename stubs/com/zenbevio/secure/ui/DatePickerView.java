// Stand-in for the payment SDK's com.zenbevio.secure.ui.DatePickerView: month and year, each with
// + and - buttons.
package com.zenbevio.secure.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DatePickerView extends LinearLayout {
    public DatePickerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addColumn(ResourceIds.monthIncreaseButton, ResourceIds.monthText, ResourceIds.monthDecreaseButton);
        addColumn(ResourceIds.yearIncreaseButton, ResourceIds.yearText, ResourceIds.yearDecreaseButton);
    }

    private void addColumn(int increaseId, int textId, int decreaseId) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        Button increase = new Button(getContext());
        increase.setId(increaseId);
        increase.setText("+");
        column.addView(increase);
        TextView text = new TextView(getContext());
        text.setId(textId);
        text.setTextSize(18);
        text.setTextColor(0xff333333);
        text.setGravity(Gravity.CENTER);
        column.addView(text);
        Button decrease = new Button(getContext());
        decrease.setId(decreaseId);
        decrease.setText("-");
        column.addView(decrease);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
