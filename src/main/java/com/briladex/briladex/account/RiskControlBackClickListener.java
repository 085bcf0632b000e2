/*
 * Back-button handler for the risk control page that pops that page from the fragment's controller
 * when tapped.
 */
package com.briladex.briladex.account;

import android.view.View;

final class RiskControlBackClickListener
    implements View.OnClickListener
{
    final RiskControlFragment fragment;

    RiskControlBackClickListener(RiskControlFragment paramRiskControlFragment)
    {
        this.fragment = paramRiskControlFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().popPage();
    }
}
