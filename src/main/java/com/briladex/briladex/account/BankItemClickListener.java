/*
 * Turns a tap on a bank row into the page's result: the chosen object is stored under
 * chooseResultKey in the controller's shared data, then popPage is called. Whether the search
 * field is empty decides which list the row index reads, matching the adapter that
 * BankSearchWatcher last set.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.briladex.briladex.util.PrefKeys;

final class BankItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceListPage outerFragment;

    BankItemClickListener(ChoiceListPage choiceListPage) {
        this.outerFragment = choiceListPage;

    }

    @Override
    public void onItemClick(@SuppressWarnings("unused") AdapterView<?> parent,
        @SuppressWarnings("unused") View view, int position, @SuppressWarnings("unused") long id) {
        //从position中减去1(列表头)再继续
        if (position == 0) {
            // Position 0 is the search header, which has no item behind it; with filter text,
            // tapping position 2 stores filteredBankList.get(1).
            return;
        }
        if (TextUtils.isEmpty(this.outerFragment.searchField.getText().toString())) {

            this.outerFragment.getController().putSharedData(PrefKeys.chooseResultKey,
                this.outerFragment.bankList.get(position - 1));
        } else {
            this.outerFragment.getController().putSharedData(PrefKeys.chooseResultKey,
                this.outerFragment.filteredBankList.get(position - 1));
        }


        this.outerFragment.getController().popPage();
    }

}
