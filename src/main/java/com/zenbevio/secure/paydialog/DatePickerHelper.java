/*
 * Shows a dialog for choosing a card expiry month and year. showDatePicker fills the month and
 * year labels and stores each numeric value as the view's tag. One shared step listener serves all
 * four arrow buttons; the step methods read the tag, wrap it, and write both text and tag back.
 * Confirm hands the labels to a listener that reports to the caller, and cancel dismisses the
 * dialog.
 */
package com.zenbevio.secure.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.ui.DatePickerView;
import com.zenbevio.secure.ui.LoadingView;
import com.zenbevio.secure.ui.NegativeButton;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.StringRes;

import java.util.Locale;

//负责有效期截至日期的选择
public class DatePickerHelper {
    // 显示日期选择对话框
    public static Dialog showDatePicker(final Context context, int year, int month,
            final DateSetListener listener) {
        DialogBuilder datePicker = new DialogBuilder(context);
        View pickerView = new DatePickerView(context);
        final TextView monthText = (TextView) pickerView.findViewById(ResourceIds.monthText);
        final TextView yearText = (TextView) pickerView.findViewById(ResourceIds.yearText);
        // Tags must be set before any button can fire, because the step methods unbox the tag as
        // an Integer.
        setYearText(context, yearText, year);
        setMonthText(context, monthText, month);
        View.OnClickListener stepListener = new ActionClickListener(
                context, monthText, yearText
                );
        pickerView.findViewById(ResourceIds.monthDecreaseButton).setOnClickListener(stepListener);
        pickerView.findViewById(ResourceIds.monthIncreaseButton).setOnClickListener(stepListener);
        pickerView.findViewById(ResourceIds.yearDecreaseButton).setOnClickListener(stepListener);
        pickerView.findViewById(ResourceIds.yearIncreaseButton).setOnClickListener(stepListener);
        datePicker.addButton(new DismissClickListener(datePicker),
                StringRes.cancel,
                new NegativeButton(context));
        // Buttons are added cancel first, then confirm, and placed by showButtons. The dialog is
        // already showing when it is returned.
        datePicker.addButton(new ConfirmClickListener(listener, yearText, monthText, datePicker),
                StringRes.confirm,
                new LoadingView(context));
        datePicker.showButtons();
        datePicker.setTitleRes(StringRes.expiryPickerTitle);
        datePicker.addContent(pickerView);
        datePicker.show();
        return datePicker;
    }

    /**
     * 设置月份的
     */
    private static void setMonthText(Context context, TextView view, int value) {
        String text = String.format(Locale.getDefault(), StringRes.monthFormat, value);
        view.setText(text);
        // Later steps read the tag, not the text, so the format string may hold any wording.
        view.setTag(value);
    }

    /**
     * 设置年的
     */
    private static void setYearText(Context context, TextView view, int value) {
        view.setText((new StringBuilder()).append(value).toString());
        view.setTag(value);
    }

    /**
     * 操作月份加
     */
    static void incrementMonth(Context context, TextView monthTV) {
        int month = (Integer) monthTV.getTag();
        Integer newMonth;
        // Months wrap: 12 steps up to 1, and in decrementMonth 1 steps down to 12.
        if (month == 12) {
            newMonth = 1;
        } else {
            newMonth = month + 1;
        }
        setMonthText(context, monthTV, newMonth);
    }

    /**
     * 月份减
     */
    static void decrementMonth(Context context, TextView monthTV) {
        int month = (Integer) monthTV.getTag();
        Integer newMonth;
        if (month == 1) {
            newMonth = 12;
        } else {
            newMonth = month - 1;
        }
        setMonthText(context, monthTV, newMonth);
    }

    /**
     * 年加
     */
    static void incrementYear(Context context, TextView yearTV) {
        int year = (Integer) yearTV.getTag();
        Integer newYear;
        // Years cycle within 2013 to 2099: 2099 steps up to 2013 and, in decrementYear, 2013 steps
        // down to 2099. A start year outside that range just moves by one.
        if (year == 2099) {
            newYear = 2013;
        } else {
            newYear = year + 1;
        }
        setYearText(context, yearTV, newYear);

    }

    /**
     * 年减
     */
    static void decrementYear(Context context, TextView yearTV) {
        int year = (Integer) yearTV.getTag();
        Integer newYear;
        if (year == 2013) {
            newYear = 2099;
        } else {
            newYear = year - 1;
        }
        setYearText(context, yearTV, newYear);
    }
}
