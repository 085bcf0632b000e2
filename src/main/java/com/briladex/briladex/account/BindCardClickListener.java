/*
 * Runs the bind-card footer button of ChoiceListPage, whose mode is fixed from isChooseCardNewKey
 * when the page builds its view. When true it starts BindBankCardActivity on top and leaves this
 * page in place; otherwise it clears choiceBankKey and swaps this page for the add-card page.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.View;

import com.briladex.briladex.BindBankCardActivity;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.util.PrefKeys;

final class BindCardClickListener implements View.OnClickListener {
    final ChoiceListPage outerFragment;

    private final boolean  isChooseCard;

    BindCardClickListener(ChoiceListPage outerFragment, boolean isChooseCard) {
        this.outerFragment = outerFragment;
        this.isChooseCard = isChooseCard;
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View v) {

        if (this.isChooseCard) {
            Intent intent=new Intent(this.outerFragment.activity, BindBankCardActivity.class);
            this.outerFragment.activity.startActivity(intent);

        } else {
            this.outerFragment.getController().putSharedData(PrefKeys.choiceBankKey, null);
            // Popping before pushing makes ADDBANKCARD replace this page instead of stacking over
            // it.
            this.outerFragment.getController().popPage();
            this.outerFragment.getController().pushPage(PageId.ADDBANKCARD);
        }
    }

}
