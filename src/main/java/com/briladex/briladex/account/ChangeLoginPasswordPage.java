/*
 * Builds the change-login-password form and submits it. A tap on submit checks, in order, that the
 * current, new and repeated passwords are non-empty and that the last two match, stopping at the
 * first failure with a toast. Once all pass it runs UpdatePasswordTask with two POST parameters.
 * As that task's ApiListener, the page toasts the server's message on error, or toasts success and
 * calls popPage.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.UpdatePasswordTask;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.ToastUtil;

/**
 * 修改登录密码
 */
final public class ChangeLoginPasswordPage extends BasePage implements View.OnClickListener, ApiListener {
    private Button    submitButton;

    private EditText  oldPasswordField;
    private EditText  newPasswordField;
    private EditText  confirmPasswordField;

    /**
     * 修改登录密码
     */
    public ChangeLoginPasswordPage(CMMMainActivity activity) {
        super(activity);

    }

    @Override
    final void initView() {
        // The field references below are null until this runs.
        rootView = inflater.inflate(R.layout.page_change_login_pwd, null);

        oldPasswordField = (EditText) rootView.findViewById(R.id.oldPasswordField);
        newPasswordField = (EditText) rootView.findViewById(R.id.newPasswordField);
        confirmPasswordField = (EditText) rootView.findViewById(R.id.confirmPasswordField);
        submitButton = (Button) rootView.findViewById(R.id.submitButton);

        submitButton.setOnClickListener(this);


    }
    @Override
    public void onStart(ApiException e) {

    }

    @Override
    public void onError(ApiException ae) {

        // ae.message is shown as is; a null or empty message shows no toast, because
        // ToastUtil.show skips it.
        ToastUtil.show(activity, ae.message);
    }

    @Override
    public void onSuccess(Object responseObject, int taskID) {
        ToastUtil.show(activity, "修改密码成功！");
        // taskID is not checked, since this page starts only one task, with request id 0.
        getController().popPage();


    }

    @Override
    public View.OnClickListener getLeftListener() {

        // A fresh listener is made on every call; it only calls popPage.
        return new ChangeLoginPasswordBackListener(this);
    }

    @Override
    public String getLeftText() {
        return "返回";
    }

    @Override
    public String getTitle() {
        return "修改登录密码";
    }

    @Override
    public void refresh() {
        super.refresh();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            if (TextUtils.isEmpty(oldPasswordField.getText().toString())) {
                ToastUtil.show(activity, "请输入当前使用的密码！");
                return;
            }

            if (TextUtils.isEmpty(newPasswordField.getText().toString())) {
                ToastUtil.show(activity, "请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(confirmPasswordField.getText().toString())) {
                ToastUtil.show(activity, "请重复输入新密码！");
                return;
            }
            // Exact String.equals, so case and spaces count: "abc " and "abc" fail.
            if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                ToastUtil.show(activity, "两次输入的密码不一致！");
                return;
            }
            // 更新密码
            UpdatePasswordTask updatePasswordTask = new UpdatePasswordTask(activity, "正在加载数据", this);
            updatePasswordTask.setRequestId(0);
            // newPassword is read from the confirm field, which equals the new-password field once
            // the check above has passed.
            updatePasswordTask.execute(new PostParameter("password", oldPasswordField.getText().toString()),
                new PostParameter("newPassword", confirmPasswordField.getText().toString()));
        }

    }



}
