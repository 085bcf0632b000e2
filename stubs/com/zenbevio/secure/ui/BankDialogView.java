// Stand-in for the payment SDK's com.zenbevio.secure.ui.BankDialogView: the bank picker (debit and
// credit tabs over one list).
package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class BankDialogView extends LinearLayout {
    public BankDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        RadioGroup group = new RadioGroup(context);
        group.setId(ResourceIds.bankTypeGroup);
        group.setOrientation(HORIZONTAL);
        RadioButton debit = new RadioButton(context);
        debit.setId(ResourceIds.debitRadio);
        debit.setText(StringRes.debitCardLabel);
        group.addView(debit);
        RadioButton credit = new RadioButton(context);
        credit.setId(ResourceIds.creditRadio);
        credit.setText(StringRes.creditCardLabel);
        group.addView(credit);
        addView(group);
        ListView list = new ListView(context);
        list.setId(ResourceIds.bankList);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
