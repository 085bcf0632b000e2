package com.briladex.briladex.account;

import android.view.View;

/**
 * Back button for the account center; it pops the controller's page stack.
 */
final class BackClickListener
    implements View.OnClickListener
{
    final AccountCenterFragment fragment;

    BackClickListener(AccountCenterFragment paramAccountCenterFragment)
    {
        this.fragment = paramAccountCenterFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().popPage();
    }
}
