/*
 * Shows a bank picker dialog with two lists, switched by a radio group, and hands the tapped entry
 * back through a BankItemSelector. The adapter sits in a static field because
 * BankItemClickListener reads it on each click, so it always reflects the most recently shown
 * picker.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zenbevio.secure.adapter.BankAdapter;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.ui.BankDialogView;
import com.zenbevio.secure.ui.ResourceIds;

import java.util.List;

public class BankDialogs {
    static BankAdapter bankAdapter;

    public static void show(Context context, final List darray, final List carray,
                            BankItem item, final BankItemSelector itemSelector) {
        View dialog = new BankDialogView(context);
        final RadioGroup radioGroup = (RadioGroup) dialog
                .findViewById(ResourceIds.bankTypeGroup);
        ListView bankListView = (ListView) dialog.findViewById(ResourceIds.bankList);

        final DialogBuilder bankDialog = new DialogBuilder(context);

        bankAdapter = new BankAdapter(context);
        bankAdapter.setCurrentItem(item);
        bankListView.setAdapter(bankAdapter);
        bankListView.setOnItemClickListener(new BankItemClickListener(itemSelector, bankDialog));

        // Attached before the check() calls below, so those calls reach it whenever they change
        // the checked button.
        radioGroup.setOnCheckedChangeListener(new CardTypeCheckListener(darray, carray));
        // When the current item has card type "0", the picker opens on carray with creditRadio
        // checked, and the tabs are hidden if darray is an empty list. Otherwise, an empty darray
        // with a non-empty carray shows carray with the tabs hidden. Every other case opens on
        // darray with debitRadio checked.
        if ((item != null) && item.cardType.equals("0")) {
            bankAdapter.setData(carray);
            radioGroup.check(ResourceIds.creditRadio);
            if (darray != null && darray.size() == 0) {
                radioGroup.setVisibility(View.GONE);
            }
        } else {
            if (darray != null && darray.size() == 0 && carray != null && carray.size() > 0) {
                bankAdapter.setData(carray);
                radioGroup.setVisibility(View.GONE);
            } else {
                bankAdapter.setData(darray);
                radioGroup.check(ResourceIds.debitRadio);
            }
        }

        bankDialog.addContent(dialog);
        bankDialog.setTitleRes(0);
        bankDialog.show();
    }
}
