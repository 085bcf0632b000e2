/*
 * Switches the static BankDialogs.bankAdapter between the debit and credit bank lists, which are
 * fixed at construction, when the card-type radio choice changes.
 */
package com.zenbevio.secure.paydialog;

import android.widget.RadioGroup;

import com.zenbevio.secure.res.ResourceIds;

import java.util.List;

final class CardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final List debitList;
    private final List creditList;

    CardTypeCheckListener(List debit, List credit) {
        debitList = debit;
        creditList = credit;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the list unchanged.
        if (checkedId == ResourceIds.debitRadio) {
            BankDialogs.bankAdapter.setData(debitList);
        } else if (checkedId == ResourceIds.creditRadio) {
            BankDialogs.bankAdapter.setData(creditList);
        }
    }
}
