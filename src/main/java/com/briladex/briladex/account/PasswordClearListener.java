package com.briladex.briladex.account;

import android.view.View;

/**
 * 登录页清空密码输入框
 */
final class PasswordClearListener implements View.OnClickListener {
    final PasswordLoginPage page;

    PasswordClearListener(PasswordLoginPage page) {
        this.page = page;
    }

    /**
     * Empties only the password field; the mobile number stays.
     */
    @Override
    public final void onClick(View v) {
        this.page.passwordField.setText("");
    }
}
