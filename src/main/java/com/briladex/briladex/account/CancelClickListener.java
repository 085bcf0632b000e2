/*
 * Backs the Cancel title-bar action of ChoiceListPage: it calls popPage without storing a choice,
 * so chooseResultKey keeps the null that refresh wrote.
 */
package com.briladex.briladex.account;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ChoiceListPage outerFragment;

    CancelClickListener(ChoiceListPage choiceListPage) {
        this.outerFragment = choiceListPage;

    }

    @Override
    public void onClick(View v) {
        this.outerFragment.getController().popPage();

    }

}
