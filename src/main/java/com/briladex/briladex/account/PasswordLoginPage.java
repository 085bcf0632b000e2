/*
 * Password step of the login flow, for a mobile number read from PageManager shared data under
 * MOBILE, which PhoneInputPage fills. LoginSubmitListener sends the login request with
 * loginRequestCode and this page as listener. On success, the page marks the app logged in, pops
 * the login-related pages and saves the mobile and the XorCipher-encrypted password in the
 * user_info preferences. Its buttons lead back, to forgotten-password, or to the
 * INPUTPHONEREGISTER page for registering or switching account.
 */
package com.briladex.briladex.account;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.util.XorCipher;

/**
 * 密码登录页
 */
public final class PasswordLoginPage extends BasePage implements View.OnClickListener, ApiListener {
    private Button loginButton;
    private ImageView clearPasswordButton;
    EditText passwordField;
    /**
     * Read from shared data in initView; used for the masked display and the login request, and
     * saved on success.
     */
    String mobile;
    private TextView maskedMobileView;
    private TextView forgotPasswordView;
    private TextView registerView;
    /**
     * Request id shared by LoginSubmitListener and onSuccess to recognise the login reply.
     */
    final int loginRequestCode = 1;
    private ImageView backButton;
    private TextView backLabel;
    /**
     * Set by LoginSubmitListener just before the request and read back in onSuccess to be saved.
     */
    String password;

    public PasswordLoginPage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(this.activity, exception.message);
        // A failed login clears the current username.
        AppConfig.currentUsername = null;
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        if (requestId == loginRequestCode) {
            AppConfig.isLoggedIn = true;
            // Pops the phone entry, registration and login pages, back to the page that needed the login.
            while (PageManager.getCurrentPage() instanceof PasswordLoginPage
                    || PageManager.getCurrentPage() instanceof RegisterPage
                    || PageManager.getCurrentPage() instanceof PhoneInputPage) {
                this.getController().popPage();
            }
            AppConfig.currentUsername = this.mobile;
            // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the values are
            // stored when onSuccess returns.
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("user_info", 0).edit();
            editor.putString("user_mobile", this.mobile);
            editor.putString("user_password", XorCipher.encrypt(this.password));
            editor.commit();
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.backButton: {
            this.getController().popPage();
            break;
        }
        case R.id.backMessage: {
            this.getController().popPage();
            break;
        }
        case R.id.forgotPassword: {
            this.getController().pushPage(PageId.FORGOTPASSWORD);
            break;
        }
        case R.id.register: {
            // Registering clears the stack to its root before pushing INPUTPHONEREGISTER, so the
            // login pages are not left beneath it.
            this.getController().popToRoot();
            this.getController().pushPage(PageId.INPUTPHONEREGISTER);
            break;
        }
        }
    }

    @Override
    final void initView() {
        this.getController();
        // PhoneInputPage stores this value before its next step. The masking below needs it
        // non-null and at least four characters long.
        this.mobile = (String) PageManager.getSharedData(PrefKeys.MOBILE);
        this.rootView = inflater.inflate(R.layout.password_login_page, null);
        this.clearPasswordButton = (ImageView) this.rootView.findViewById(R.id.clearInput);
        this.forgotPasswordView = (TextView) this.rootView.findViewById(R.id.forgotPassword);
        this.registerView = (TextView) this.rootView.findViewById(R.id.register);
        this.forgotPasswordView.setOnClickListener(this);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.backButton);
        this.backLabel = (TextView) this.rootView.findViewById(R.id.backMessage);
        this.backButton.setOnClickListener(this);
        this.backLabel.setOnClickListener(this);
        this.maskedMobileView = (TextView) this.rootView.findViewById(R.id.maskPhone);
        // Shows the first three and last four digits; for example, 13812345678 becomes
        // 138****5678.
        this.maskedMobileView.setText(this.mobile.substring(0, 3) + "****"
                + this.mobile.substring(this.mobile.length() - 4, this.mobile.length()));
        this.loginButton = (Button) this.rootView.findViewById(R.id.loginButton);
        this.passwordField = (EditText) this.rootView.findViewById(R.id.passwordEdit);
        this.registerView.setOnClickListener(this);
        this.loginButton.setOnClickListener(new LoginSubmitListener(this));
        this.clearPasswordButton.setOnClickListener(new PasswordClearListener(this));
    }

    @Override
    public final void onStart(ApiException exception) {

    }

    @Override
    public final String getTitle() {
        return "填写登录密码";
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new LoginBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        // The shared title bar is hidden; backButton and backMessage in the layout give the way
        // back.
        this.activity.hideTitleBar();
        super.refresh();
    }

    @Override
    public final void onHide() {
        // Hides the soft keyboard of the password field when the page leaves the screen.
        this.activity.hideKeyboard(this.passwordField);
        super.onHide();
    }

    @Override
    public final View.OnClickListener getRightListener() {
        return new SwitchAccountListener(this);
    }

    @Override
    public final String getRightText() {
        return "切换账户";
    }
}
