/*
 * Filters the bank list as the user types. After each edit, items whose toString contains the
 * search text are copied into filteredBankList, and a new ItemListAdapter over that list is set on
 * the ListView. An empty field puts back an adapter over the full bankList, and the other two
 * TextWatcher callbacks do nothing.
 */
package com.briladex.briladex.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class BankSearchWatcher implements TextWatcher {
    final ChoiceListPage outerFragment;

    BankSearchWatcher(ChoiceListPage choiceListPage) {
        this.outerFragment = choiceListPage;

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        if (TextUtils.isEmpty(s.toString())) {
            // 如果为空,那么恢复
            this.outerFragment.bankListView.setAdapter(new ItemListAdapter(this.outerFragment,
                this.outerFragment.bankList));
            return;
        }

        //如果搜索，则先清空filteredBankList
        this.outerFragment.filteredBankList.clear();

        //搜索
        for (Object item : this.outerFragment.bankList) {
            // Matching is a case-sensitive substring test, so "Bank A" matches "k A" but not
            // "bank".
            if (item.toString().contains(s.toString())) {
                // The one filteredBankList instance is cleared and refilled on each edit, and
                // BankItemClickListener reads it.
                this.outerFragment.filteredBankList.add(item);
            }
        }
        //调用列表
        this.outerFragment.bankListView.setAdapter(new ItemListAdapter(this.outerFragment,
            this.outerFragment.filteredBankList));
    }

    @Override
    public void beforeTextChanged(@SuppressWarnings("unused") CharSequence s, @SuppressWarnings("unused") int start,
        @SuppressWarnings("unused") int count, @SuppressWarnings("unused") int after) {

    }

    @Override
    public void onTextChanged(@SuppressWarnings("unused") CharSequence s, @SuppressWarnings("unused") int start,
        @SuppressWarnings("unused") int before, @SuppressWarnings("unused") int count) {

    }

}
