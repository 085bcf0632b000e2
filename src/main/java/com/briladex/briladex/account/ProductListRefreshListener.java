/*
 * Bridges the list view's pull gestures to ProductListFragment: pull-down reloads from page 1, and
 * pull-up fetches the next page with the task flag set to false.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.widge.XListViewListener;

final class ProductListRefreshListener
    implements XListViewListener
{
    final ProductListFragment fragment;

    ProductListRefreshListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    @Override
    public final void onRefresh()
    {
        this.fragment.reload();
    }

    @Override
    public final void onLoadMore()
    {
        this.fragment.loadProducts(Boolean.valueOf(false));
    }
}
