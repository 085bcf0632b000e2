/*
 * Screen for setting a new login password. refresh loads a token and a user id from shared data.
 * The submit button checks both inputs locally, then sends them with the token through ApiClient,
 * with this page as listener. On success the page pops two pages; the close and back controls pop
 * one. refresh must run before submit, because the request uses the token and userId it stores.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

public final class ResetPasswordPage extends BasePage implements
        OnClickListener, ApiListener {

    private EditText passwordInput;
    private EditText confirmInput;
    private Button submitButton;
    /**
     * Read from shared data under forgetLoginCodeKey on each refresh; null before the first one.
     */
    private String token;
    private String userId;

    public ResetPasswordPage(CMMMainActivity activityIn) {
        super(activityIn);
    }

    @Override
    final void initView() {
        rootView = inflater.inflate(R.layout.set_password, null) ;
        passwordInput = (EditText) rootView.findViewById(R.id.get_relogin_password);
        confirmInput = (EditText) rootView.findViewById(R.id.review_relogin_password);
        submitButton = (Button) rootView.findViewById(R.id.tiltile_ok);
        rootView.findViewById(R.id.close_relogin).setOnClickListener(this);
        rootView.findViewById(R.id.back_relogin).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(activity, exception.message);
    }

    @Override
    public final void onSuccess(Object response, int requestId) {
        ToastUtil.show(activity, "设置成功！");
        PageManager controller = getController();
        // Two pops: both this page and the page beneath it leave the stack.
        controller.popPage();
        controller.popPage();
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final void refresh() {
        this.token = (String) getController().getSharedData(PrefKeys.forgetLoginCodeKey);
        this.userId = (String) getController().getSharedData(PrefKeys.forgetLoginPhoneKey);
        super.refresh();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tiltile_ok) {
            // Checks run in order and stop at the first failure. For example, an empty first box
            // shows a toast and sends nothing even if the second box is filled. Spaces count as
            // text, since isEmpty only tests for length zero.
            if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                ToastUtil.show(activity, "请输入登录密码！");
                return;
            } else if (TextUtils.isEmpty(confirmInput.getText().toString())) {
                ToastUtil.show(activity, "请再次输入登录密码！");
                return;
            } else if (!passwordInput.getText().toString().equals(confirmInput.getText().toString())) {
                ToastUtil.show(activity, "两次输入的密码不一致！");
                return;
            }
            // Only the confirmation text is sent; by this point it equals the first input.
            ApiClient.requestResetLoginPassword(activity, "正在加载数据", this, userId, confirmInput.getText().toString(), token);
        } else if (id == R.id.close_relogin
                || id == R.id.back_relogin) {
            getController().popPage();
        }
    }
}
