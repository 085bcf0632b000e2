/*
 * Refresh-button handler that requests the project description again with the fragment's current
 * productId, without rereading the shared PRODUCT_ID entry.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.api.ApiClient;

final class ProjectDescRetryClickListener
    implements View.OnClickListener
{
    final ProjectDescFragment fragment;

    ProjectDescRetryClickListener(ProjectDescFragment paramProjectDescFragment)
    {
        this.fragment = paramProjectDescFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        ApiClient.requestProductDesc(this.fragment.activity, "正在加载数据", this.fragment, this.fragment.productId);
    }
}
