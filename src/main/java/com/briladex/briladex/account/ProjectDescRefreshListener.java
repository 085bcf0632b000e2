/*
 * Pull-to-refresh handler for the project description page. It repeats the fragment's refresh
 * lookup, copying PRODUCT_ID from PageManager's shared data into the fragment's productId, then
 * asks ApiClient for the description with the fragment as listener, whose callbacks end the
 * refresh animation.
 */
package com.briladex.briladex.account;

import android.widget.ScrollView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.RefreshCallback;

final class ProjectDescRefreshListener
    implements RefreshCallback<ScrollView>
{
    final ProjectDescFragment fragment;

    ProjectDescRefreshListener(ProjectDescFragment paramProjectDescFragment)
    {
        this.fragment = paramProjectDescFragment;
    }

    @Override
    public final void onRefresh()
    {
        this.fragment.getController();
        if (PageManager.getSharedData(PrefKeys.PRODUCT_ID) == null)
        {
            ToastUtil.show(this.fragment.activity, "产品Id为空！");
        }
        else
        {
            this.fragment.getController();
            this.fragment.productId = ((String)PageManager.getSharedData(PrefKeys.PRODUCT_ID));
        }
        // This runs even when no id was found, using the fragment's earlier productId.
        ApiClient.requestProductDesc(this.fragment.activity, "正在加载数据", this.fragment, this.fragment.productId);
    }
}
