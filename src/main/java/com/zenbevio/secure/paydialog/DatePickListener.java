/*
 * Writes the expiry picked in the picker into CardInfoForm's expiry field. Any choice earlier than
 * the form calendar's month is raised to that month.
 */
package com.zenbevio.secure.paydialog;

import com.zenbevio.secure.res.Strings;

import java.util.Calendar;
import java.util.Locale;

final class DatePickListener implements DateSetListener {
    final CardInfoForm owner;

    DatePickListener(CardInfoForm form) {
        owner = form;
    }

    @Override
    public final void onDateSet(int year, int month) {
        // The month is zero-padded to two digits so that year and month join into a yyyyMM number
        // that compares in date order. Since it is matched against Calendar.MONTH + 1, it is
        // 1-based.
        String selectMonth = month < 10 ? "0" + month : "" + month;
        String selectYear = year + "";
        String currentMonth = owner.calendar.get(Calendar.MONTH) + 1 < 10 ? "0"
                + (owner.calendar.get(Calendar.MONTH) + 1) : ""
                + (owner.calendar.get(Calendar.MONTH) + 1);
        String currentYear = owner.calendar.get(Calendar.YEAR) + "";
        String currentDateContent = currentYear + currentMonth;
        // Take a calendar at year Y, month 03. Picking year Y-1, month 12 yields a smaller number,
        // so the field falls back to 03 and Y. An equal value is accepted as picked.
        if (Integer.parseInt(selectYear + selectMonth) < Integer.parseInt(currentDateContent)) {
            owner.expiryView.setText(String.format(Locale.getDefault(), Strings.expiryFormat, currentMonth,
                    owner.calendar.get(Calendar.YEAR)));
        } else {
            owner.expiryView.setText(String.format(Locale.getDefault(), Strings.expiryFormat, selectMonth,
                    selectYear));
        }
    }
}
