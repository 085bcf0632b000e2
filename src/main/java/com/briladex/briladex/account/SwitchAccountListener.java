/*
 * Right title-bar action on the password login page: it clears the page stack to its root and
 * pushes the INPUTPHONEREGISTER page so that another number can be entered.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.constant.PageId;

/**
 * 切换账户按钮监听器
 */
final class SwitchAccountListener implements View.OnClickListener {
    final PasswordLoginPage page;

    SwitchAccountListener(PasswordLoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.getController().popToRoot();
        this.page.getController().pushPage(PageId.INPUTPHONEREGISTER);
    }
}
