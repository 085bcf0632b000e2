/*
 * Login-button handler for the product list, shown only to logged-out users, that pushes the phone
 * registration page onto the fragment's controller.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.constant.PageId;

final class RegisterClickListener
    implements View.OnClickListener
{
    final ProductListFragment fragment;

    RegisterClickListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().pushPage(PageId.INPUTPHONEREGISTER);
    }
}
