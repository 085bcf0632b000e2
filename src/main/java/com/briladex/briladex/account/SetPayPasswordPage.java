/*
 * Form where the user sets a six-digit pay password and confirms it. Two watchers cap each field
 * at six characters, and submit checks that both are filled and equal before sending
 * AddPayPasswordTask with request id 0. On success the page pops itself. Unless it was opened from
 * the account page, it then continues the buying flow using the sub-account flag ProductDetailPage
 * stored earlier.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.api.AddPayPasswordTask;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

public final class SetPayPasswordPage extends BasePage implements
		OnClickListener, ApiListener {

	private Button submitButton;
	EditText passwordInput;
	EditText passwordAgainInput;
	private KeyboardUtil keyboardHelper;
	/**
	 * Read from the shared key is_form_acount in refresh; it is false when ProductDetailPage
	 * opened this page, which makes onSuccess continue the flow.
	 */
	private boolean isFormAccount;
	private View hintLayout;
	private final int defaultValue = 0;

	public SetPayPasswordPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		MobclickAgent.onEvent(activity, "userSetPayPwd");
		rootView = inflater.inflate(R.layout.page_payment_password, null);
		hintLayout = rootView.findViewById(R.id.hint_layout);
		keyboardHelper = new KeyboardUtil();
		submitButton = (Button) rootView.findViewById(R.id.submit);
		passwordInput = (EditText) rootView
				.findViewById(R.id.input_message_code);
		passwordAgainInput = (EditText) rootView
				.findViewById(R.id.input_message_code_again);

		submitButton.setOnClickListener(this);
		passwordInput.addTextChangedListener(new PayPasswordWatcher(this));
		passwordAgainInput
				.addTextChangedListener(new PayPasswordAgainWatcher(this));

	}

	@Override
	public void onError(ApiException e) {

		ToastUtil.show(activity, e.message);
	}

	@Override
	public void onSuccess(Object response, int requestId) {

		// Only the add-password task, sent with id 0 from onClick, is handled here.
		if (requestId == 0) {
			getController().popPage();
			// Opened from the account page: just go back; otherwise continue the buying flow
			if (!isFormAccount) {
				// Unboxes the flag ProductDetailPage stored from its account check, so that check
				// must have run before this path does.
				if (!(Boolean) getController().getSharedData(
						PrefKeys.HAS_SUB_ACCOUNT)) {
					getController().pushPage(PageId.OPENCHANNELACCOUNT);
				} else
					getController().pushPage(PageId.TENDERINPUTMONEY);
			}
		}

	}

	@Override
	public void onStart(ApiException e) {

	}

	@Override
	public String getTitle() {

		return "设置支付密码";
	}

	@Override
	public String getLeftText() {

		return "返回";
	}

	@Override
	public OnClickListener getLeftListener() {

		return new SetPayPasswordBackListener(this);
	}

	@Override
	public void refresh() {
		// When the key is absent, isFormAccount keeps its earlier value, which is false on a fresh
		// page.
		if (getController().getSharedData("is_form_acount") != null)
			isFormAccount = (Boolean) getController().getSharedData(
					"is_form_acount");

		super.refresh();
	}

	@Override
	public void onHide() {
		super.onHide();
		keyboardHelper.hide();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit) {
			// Checks run in order (empty first field, empty second field, then mismatch), and only
			// the first failure is shown.
			if (TextUtils.isEmpty(passwordInput.getText().toString()))
				ToastUtil.show(activity, "情输入支付密码！");
			else if (TextUtils.isEmpty(passwordAgainInput.getText().toString()))
				ToastUtil.show(activity, "情再次输入支付密码！");
			else if (!passwordInput.getText().toString()
					.equals(passwordAgainInput.getText().toString()))
				ToastUtil.show(activity, "两次输入的支付密码不一致！");
			else {
				AddPayPasswordTask task = new AddPayPasswordTask(activity,
						"正在加载数据", this);
				task.setRequestId(0);
				String password = this.passwordInput.getText().toString();
				// Both fields already match at this point, so the same string is sent as password
				// and passwordAgain.
				task.execute(new PostParameter[] {
						new PostParameter("password", password),
						new PostParameter("passwordAgain", password) });
			}
		}
	}
}
