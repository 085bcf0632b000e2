/*
 * Refresh-button handler that requests the risk control data again with the fragment's current
 * productId, without rereading the shared PRODUCT_ID entry.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.api.ApiClient;

final class RiskControlRetryClickListener
    implements View.OnClickListener
{
    final RiskControlFragment fragment;

    RiskControlRetryClickListener(RiskControlFragment paramRiskControlFragment)
    {
        this.fragment = paramRiskControlFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        ApiClient.requestProductRisk(this.fragment.activity, "正在加载数据", this.fragment, this.fragment.productId);
    }
}
