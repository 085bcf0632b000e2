/*
 * Final step of sign-up: the page shows the masked phone number from shared page data, lets the
 * user request an SMS code, and submits the code and password. A successful code request (id 1)
 * starts the countdown handler, which holds the code button disabled for a minute. A successful
 * register request (id 2) leads to the login page. Both replies come back through onSuccess, told
 * apart by request id, and failures only show the error message.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.RegisterCodeTask;
import com.briladex.briladex.api.RegisterTask;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public final class RegisterPage extends BasePage implements View.OnClickListener, ApiListener {
    private final int codeRequestId = 1;
    private final int registerRequestId = 2;
    /**
     * Seconds left on the code button. RegisterCountdownHandler counts it down and sets it back to
     * 60 at the end.
     */
    int countdown = 60;
    /**
     * Built with Handler's no-argument constructor as the page is created, so its messages run on
     * that thread's Looper, where it also changes codeButton.
     */
    Handler countdownHandler = new RegisterCountdownHandler(this);
    private String phone;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private Button registerButton;
    private TextView smsTipText;
    Button codeButton;

    public RegisterPage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    final void initView() {
        this.rootView = this.inflater.inflate(R.layout.set_login_password_subview, null);
        this.getController();
        this.phone = (String) PageManager.getSharedData(PrefKeys.MOBILE);
        this.codeInput = (EditText) this.rootView.findViewById(R.id.input_code);
        this.smsTipText = (TextView) this.rootView.findViewById(R.id.notice_phone);
        this.codeButton = (Button) this.rootView.findViewById(R.id.get_code_bt);
        this.passwordInput = (EditText) this.rootView.findViewById(R.id.login_pwd);
        this.confirmPasswordInput = (EditText) this.rootView.findViewById(R.id.login_pwd_again);
        this.registerButton = (Button) this.rootView.findViewById(R.id.complate);
        // Masks the number to its first three and last four characters, so 12345678901 becomes
        // 123****8901. A number shorter than four characters would throw here.
        this.smsTipText.setText("已向" + this.phone.substring(0, 3) + "****" + this.phone.substring(this.phone.length() - 4, this.phone.length()) + "发送短信，");
        this.registerButton.setOnClickListener(this);
        this.codeButton.setOnClickListener(this);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(this.activity, exception.message);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        if (requestId == 1) {
            ToastUtil.show(this.activity, "验证码已发送，请注意查收");
            // Skipping when a tick is already queued keeps a second code request from starting a
            // second chain that would count twice as fast.
            if (!this.countdownHandler.hasMessages(0)) {
                this.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            }
        }
        if (requestId == 2) {
            this.getController().pushPage(PageId.LOGIN);
        }
    }

    @Override
    public final String getTitle() {
        return "填写手机号码";
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        // The title bar is hidden before the base refresh runs.
        activity.hideTitleBar();
            super.refresh();
    }

    @Override
    public final void onClick(View v) {
        String registerPassword;
        int viewId = v.getId();
        if (viewId == R.id.get_code_bt) {
            // Records an analytics event for each code request.
            MobclickAgent.onEvent(this.activity, "userObtainRegisterCode");
            String mobile = this.phone;
            // The code request passes an empty progress text, unlike the register request.
            RegisterCodeTask codeTask = new RegisterCodeTask(this.activity, "", this);
            codeTask.setRequestId(1);
            codeTask.execute(new PostParameter("mobile", mobile));
        }
        if (viewId == R.id.complate) {
            if (TextUtils.isEmpty(this.codeInput.getText().toString())) {
                ToastUtil.show(this.activity, "请输入验证码！");
                return;
            }
            if (TextUtils.isEmpty(this.passwordInput.getText().toString())) {
                ToastUtil.show(this.activity, "请输入登录密码！");
                return;
            }
            registerPassword = this.passwordInput.getText().toString();
            // Passwords of 6 to 16 characters inclusive are accepted, and they must match the
            // confirmation field.
            if (registerPassword.length() < 6) {
                ToastUtil.show(this.activity, "密码长度应大于6位！");
            } else if (registerPassword.length() > 16) {
                ToastUtil.show(this.activity, "密码长度应小于16位！");
            } else if (!registerPassword.equals(this.confirmPasswordInput.getText().toString())) {
                ToastUtil.show(this.activity, "两次密码不一致！");
            } else {
                MobclickAgent.onEvent(this.activity, "userRegister");
                String registerPhone = this.phone;
                String registerMobileCode = this.codeInput.getText().toString();
                // The channel id comes from app metadata, with "0" when none is set.
                String channelId = ToastUtil.getMetaData(this.activity, "UMENG_CHANNEL", "0");
                RegisterTask registerTask = new RegisterTask(this.activity, "正在努力加载数据", this);
                registerTask.setRequestId(2);
                // The password is sent as both password and passwordAgain, since the match was
                // already checked above.
                registerTask.execute(new PostParameter("mobile", registerPhone), new PostParameter("password", registerPassword), new PostParameter("passwordAgain", registerPassword), new PostParameter("code", registerMobileCode), new PostParameter("channelId", channelId));
            }
        }
    }
}
