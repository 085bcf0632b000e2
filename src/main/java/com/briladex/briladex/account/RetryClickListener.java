/*
 * Refresh-button handler for the product list that resets pageNow to 0, so loadProducts requests
 * page 1 and onSuccess replaces the rows.
 */
package com.briladex.briladex.account;

import android.view.View;

final class RetryClickListener
    implements View.OnClickListener
{
    final ProductListFragment fragment;

    RetryClickListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.pageNow = 0;
        this.fragment.loadProducts(Boolean.valueOf(true));
    }
}
