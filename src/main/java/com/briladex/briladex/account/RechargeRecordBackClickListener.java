/*
 * Back-button handler for the recharge record page that pops the page from the fragment's
 * controller when tapped.
 */
package com.briladex.briladex.account;

import android.view.View;

final class RechargeRecordBackClickListener
    implements View.OnClickListener
{
    final RechargeRecordFragment fragment;

    RechargeRecordBackClickListener(RechargeRecordFragment paramRechargeRecordFragment)
    {
        this.fragment = paramRechargeRecordFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().popPage();
    }
}
