/*
 * Click handler that closes the current page by popping it from the fragment's controller when its
 * view is tapped, acting as a back button.
 */
package com.briladex.briladex.account;

import android.view.View;

final class AccountCenterBackListener
    implements View.OnClickListener
{
    final AccountCenterFragment fragment;

    AccountCenterBackListener(AccountCenterFragment paramAccountCenterFragment)
    {
        this.fragment = paramAccountCenterFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().popPage();
    }
}
