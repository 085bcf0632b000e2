/*
 * Click handler for the product-detail button on ProductAccountPage: it hands the product id to
 * the next page through PageManager shared data and pushes the product-detail page.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

final class ProductDetailClickListener implements View.OnClickListener 
{
    final ProductAccountPage page;

    ProductDetailClickListener(ProductAccountPage productAccount)
    {
        super();
        this.page = productAccount;
    }

    public final void onClick(View paramView)
    {
    	page.getController();
        // The id must be stored before pushPage, so the detail page can read it under PRODUCT_ID.
        // It comes from the page's productAccount, so ProductAccountPage.refresh must already have
        // run.
        PageManager.putSharedData(PrefKeys.PRODUCT_ID, page.productAccount.productId);
    	this.page.getController().pushPage(PageId.PRODUCTDETAIL);
    }
}
