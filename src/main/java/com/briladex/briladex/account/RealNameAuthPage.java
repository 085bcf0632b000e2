/*
 * Collects the user's name and ID card number, with submission handled by RealNameSubmitListener.
 * A successful reply shows a toast and pops this page. It may then push the next setup step,
 * chosen from flags in the controller's shared data.
 */
package com.briladex.briladex.account;

import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

//实名认证页面

public final class RealNameAuthPage extends BasePage implements ApiListener {
	EditText nameEdit;
	EditText idCardEdit;
	private Button confirmButton;
	/**
	 * onSuccess handles only responses tagged with this id.
	 */
	int requestId = 0;

	public RealNameAuthPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	void initView() {
		// Logs an analytics event each time the view is built.
		MobclickAgent.onEvent(activity, "userAuthRealName");
		rootView = inflater.inflate(R.layout.realname_check, null);
		nameEdit = (EditText) rootView.findViewById(R.id.name);
		idCardEdit = (EditText) rootView.findViewById(R.id.idcard);

		confirmButton = (Button) rootView.findViewById(R.id.confirm);
		// 注册认证按钮
		confirmButton.setOnClickListener(new RealNameSubmitListener(this));

	}

	@Override
	public void onError(ApiException exception) {
		ToastUtil.show(activity, exception.message);
	}

	@Override
	public void onSuccess(Object info, int requestId) {
		if (requestId == this.requestId) {
			ToastUtil.show(activity, "实名认证成功！");
			// The page is popped before any push, so the next step is not stacked above this form.
			getController().popPage();

			// Both flags are Boolean and may be absent; null counts as unknown and leads to no
			// further page.
			Boolean paySet = (Boolean) getController().getSharedData(
					PrefKeys.PAY_PASSWORD_SET);

			Boolean isAccountOpened = (Boolean) getController().getSharedData(
					PrefKeys.CHANNEL_ACCOUNT_OPENED);
			// The pay password takes precedence. For example, paySet=false with the account not
			// opened pushes only PAYPASSWORD, and the channel-account page is pushed only when
			// paySet is true or unknown and the account is explicitly not opened.
			if (paySet != null && !paySet) {
				getController().putSharedData("is_form_acount", false);
				getController().pushPage(PageId.PAYPASSWORD);
			} else {
				if (isAccountOpened != null && !isAccountOpened) {
					getController().pushPage(PageId.OPENCHANNELACCOUNT);
				}
			}
		}
	}

	@Override
	public void onStart(ApiException exception) {
	}

	@Override
	public String getTitle() {
		return "身份信息确认";
	}

	//返回flag
	@Override
	public OnClickListener getLeftListener() {
		return new RealNameBackListener(this);
	}

	@Override
	public String getLeftText() {
		return "返回";
	}
}
