/*
 * Submits the password login: it checks the password field, records a userLogin analytics event
 * and sends the login request with the page as listener.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;

import com.briladex.api.ApiClient;
import com.briladex.briladex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录页登录按钮监听器实现
 */
final class LoginSubmitListener implements View.OnClickListener {
    final PasswordLoginPage page;

    LoginSubmitListener(PasswordLoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(this.page.passwordField.getText().toString())) {
            ToastUtil.show(this.page.activity, "请填写登录密码！");
        } else {
            MobclickAgent.onEvent(this.page.activity, "userLogin");
            // The trimmed value is checked again. Whitespace-only input, such as three spaces,
            // passes the first check but ends at the 请输入密码 toast.
            String password = this.page.passwordField.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(this.page.activity, "请输入密码");
            } else {
                // Kept on the page so that onSuccess can store it after the login succeeds.
                this.page.password = password;
                ApiClient.requestLogin(this.page.activity, "正在登录", this.page,
                        this.page.loginRequestCode, this.page.mobile, password);
            }
        }
    }
}
