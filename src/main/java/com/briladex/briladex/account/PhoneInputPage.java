/*
 * First step of login and registration: the user types a mobile number, agrees to the terms and
 * taps next. A MobileRegisteredRequest with id 0 asks whether the number is registered. onSuccess
 * stores the number in PageManager shared data under MOBILE and pushes the LOGIN or SETPASSWORD
 * page. The two agreement links fetch content with ids 100 and 101 and open it in the WEBVIEW
 * page, and the OPEN_TAB_ON_RESUME shared flag, read in refresh, makes onHide switch the activity
 * to TAB2.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.MobileRegisteredRequest;
import com.briladex.briladex.api.PrivacyAgreementTask;
import com.briladex.briladex.api.RegisterAgreementTask;
import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.TabType;

/**
 * 用户登录手机号码输入页
 */
public final class PhoneInputPage extends BasePage implements View.OnClickListener,
        ApiListener {
    private Button submitButton;
    private EditText phoneField;
    private CheckBox agreeCheckBox;
    private TextView userProtocolView;
    private TextView privacyProtocolView;
    /**
     * Request ids for the two agreement fetches. They differ from 0, the id of the registration
     * check, so onSuccess can tell the replies apart.
     */
    private static final Integer userProtocolRequest = 100;
    private static final Integer privacyProtocolRequest = 101;
    /**
     * Shows the typed number with spaces; PhoneClearWatcher and PhoneFormatWatcher keep it in step
     * with phoneField.
     */
    EditText phoneDisplay;
    ImageView clearPhoneButton;
    /**
     * Copied from shared data in refresh; when true, hiding this page selects TAB2.
     */
    private boolean openTabOnResume = false;

    public PhoneInputPage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(this.activity, exception.message);
    }

    /**
     * 显示协议页面
     * 
     * @param data
     *            请求返回的协议数据
     * @param protocolName
     *            协议名称
     */
    private void showProtocol(Object data, String protocolName) {
        // The reply data is cast to a String and passed on as HTML content under the given title.
        String protocolUrl = (String) data;
        this.getController();
        // The title, content and type are all put in shared data before pushPage opens the WEBVIEW
        // page.
        PageManager.putSharedData(PrefKeys.WEB_TITLE, protocolName);
        this.getController();
        PageManager.putSharedData(PrefKeys.WEB_HTML, protocolUrl);
        this.getController();
        PageManager.putSharedData(PrefKeys.WEB_TYPE, LinkType.HTML);
        this.getController().pushPage(PageId.WEBVIEW);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        if (requestId == 0) {
            this.getController();
            // The raw field text is stored here, while the request sent the trimmed text.
            PageManager.putSharedData(PrefKeys.MOBILE, this.phoneField.getText().toString());
            ApiResponse resp = (ApiResponse) data;
            // The reply's JSON object data holds a boolean named registered: true leads to the
            // LOGIN page, false to the SETPASSWORD page.
            if (resp.data.getJSONObject("data").getBoolean("registered")) {
                this.getController().pushPage(PageId.LOGIN);
            } else {
                this.getController().pushPage(PageId.SETPASSWORD);
            }
        }
        if (requestId == userProtocolRequest) {
            this.showProtocol(data, "用户使用协议");
        }
        if (requestId == privacyProtocolRequest) {
            this.showProtocol(data, "隐私协议");
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.next: {
            // Checks run in order: non-empty, a valid mobile number by StringUtil.isMobileNumber,
            // then the agreement box. Only when all of them pass is the request sent.
            if (TextUtils.isEmpty(this.phoneField.getText().toString())) {
                ToastUtil.show(this.activity, "请输入电话号码！");
            } else if (!StringUtil.isMobileNumber(this.phoneField.getText().toString())) {
                ToastUtil.show(this.activity, "请输入正确的电话号码！");
            } else {
                if (this.agreeCheckBox.isChecked()) {
                    MobileRegisteredRequest request = new MobileRegisteredRequest(this.activity,
                            "正在努力加载数据", this);
                    request.setRequestId(0);
                    request.execute(new PostParameter("mobile", this.phoneField.getText().toString()
                            .trim()));
                } else {
                    ToastUtil.show(this.activity, "请勾选青松使用协议！");
                }
            }
            break;
        }
        case R.id.clearInput: {
            this.phoneField.setText("");
            break;
        }
        case R.id.privacy: {
            // The view with id privacy fetches the registration agreement, which is later titled
            // 用户使用协议.
            RegisterAgreementTask task = new RegisterAgreementTask(this.activity, "数据加载中...",
                    this);
            task.setRequestId(userProtocolRequest);
            task.execute();
            break;
        }
        case R.id.agreement: {
            // The view with id agreement fetches the privacy agreement, which is later titled
            // 隐私协议.
            PrivacyAgreementTask task = new PrivacyAgreementTask(this.activity, "数据加载中...",
                    this);
            task.setRequestId(privacyProtocolRequest);
            task.execute();
            break;
        }
        }
    }

    @Override
    final void initView() {
        this.rootView = inflater.inflate(R.layout.phone_input_page, null);
        this.userProtocolView = (TextView) this.rootView.findViewById(R.id.privacy);
        this.privacyProtocolView = (TextView) this.rootView.findViewById(R.id.agreement);
        this.agreeCheckBox = (CheckBox) this.rootView.findViewById(R.id.agreeCheckBox);
        this.submitButton = (Button) this.rootView.findViewById(R.id.next);
        this.clearPhoneButton = (ImageView) this.rootView.findViewById(R.id.clearInput);
        // The clear button starts hidden; PhoneClearWatcher shows it once the field has text.
        this.clearPhoneButton.setVisibility(View.INVISIBLE);
        this.phoneField = (EditText) this.rootView.findViewById(R.id.phoneEdit);
        this.phoneDisplay = (EditText) this.rootView.findViewById(R.id.phone);
        this.submitButton.setOnClickListener(this);
        this.clearPhoneButton.setOnClickListener(this);
        this.userProtocolView.setOnClickListener(this);
        this.privacyProtocolView.setOnClickListener(this);
        // The format watcher sits on the display view, not the input, so the spaces never reach
        // the number sent to the server.
        this.phoneDisplay.addTextChangedListener(new PhoneFormatWatcher(this));
        this.phoneField.addTextChangedListener(new PhoneClearWatcher(this));
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final String getTitle() {
        return "填写手机号码";
    }

    @Override
    public final void refresh() {
        this.getController();
        // The flag is taken once and then reset to false, so a later refresh without a new true
        // value turns it off again.
        if (PageManager.getSharedData(PrefKeys.OPEN_TAB_ON_RESUME) != null) {
            this.getController();
            this.openTabOnResume = (Boolean) PageManager.getSharedData(
                    PrefKeys.OPEN_TAB_ON_RESUME);
        }
        this.getController();
        PageManager.putSharedData(PrefKeys.OPEN_TAB_ON_RESUME, Boolean.valueOf(false));
        this.activity.hideTitleBar();
        super.refresh();
    }

    @Override
    public final void onHide() {
        if (this.openTabOnResume) {
            this.activity.selectTab(TabType.TAB2);
        }
        super.onHide();
    }

    @Override
    public final boolean isArrowVisible() {
        return false;
    }
}
