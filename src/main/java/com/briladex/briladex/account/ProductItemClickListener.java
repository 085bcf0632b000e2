/*
 * Opens the detail page for a tapped product row. It records an analytics event through
 * MobclickAgent and stores the chosen product's id under PrefKeys.PRODUCT_ID in PageManager's
 * shared data, which is the same key the project description and risk control pages read. It then
 * pushes the PRODUCTDETAIL page.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.AdapterView;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.ProductDetail;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.umeng.analytics.MobclickAgent;

final class ProductItemClickListener
    implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

    ProductItemClickListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        if (paramInt == 0)
            return;
        MobclickAgent.onEvent(this.fragment.activity, "userClickBuyInProductList");
        this.fragment.getController();
        // Subtracts 1 from the position because the list puts a header row at position 0. A tap on
        // that header returns above.
        PageManager.putSharedData(PrefKeys.PRODUCT_ID, ((ProductDetail)this.fragment.products.get(paramInt - 1)).id);
        // The push comes after the id is stored, so the shared id is already set when the next
        // page is shown.
        this.fragment.getController().pushPage(PageId.PRODUCTDETAIL);
    }
}
