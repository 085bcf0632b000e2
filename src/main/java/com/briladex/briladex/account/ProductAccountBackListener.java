/*
 * Title-bar back handler for ProductAccountPage: a click asks the page's controller to pop the
 * current page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ProductAccountBackListener implements View.OnClickListener 
{
    final ProductAccountPage page;

    ProductAccountBackListener(ProductAccountPage productAccount)
    {
        super();
        this.page = productAccount;
    }

    public final void onClick(View paramView)
    {
    	this.page.getController().popPage();
    }
    
}
