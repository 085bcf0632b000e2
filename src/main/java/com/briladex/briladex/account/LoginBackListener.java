/*
 * Back-button click handler for the password login page; it pops that page off the controller's
 * page stack.
 */
package com.briladex.briladex.account;

import android.view.View;

/**
 * 登录页面返回监听器
 */
final class LoginBackListener implements View.OnClickListener {
    final PasswordLoginPage page;

    LoginBackListener(PasswordLoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.getController().popPage();
    }
}
