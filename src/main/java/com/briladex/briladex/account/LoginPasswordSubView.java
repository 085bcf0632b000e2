/*
 * Page for setting a new login password. On refresh it reads the mobile number and token from the
 * controller's shared data. LoginPasswordSubmitListener checks the two inputs and sends the
 * request with those values, and this page receives the API result as its listener.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

public final class LoginPasswordSubView extends BasePage implements
		ApiListener {

	public LoginPasswordSubView(CMMMainActivity cmmmainactivity) {
		super(cmmmainactivity);
	}

	public final void onError(ApiException apiexception) {
		ToastUtil.showLong(activity, apiexception.message);
	}

	public final void onStart(ApiException apiexception) {
	}

	/**
	 * On success two pages are popped, which closes this page and the one below it.
	 */
	public final void onSuccess(Object obj, int i) {
		ToastUtil.showLong(activity, "重置密码成功");
		getController().popPage();
		getController().popPage();
	}

	String mobile;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private Button submitButton;
	String token;

	final void initView() {
		// The inflated view is stored in rootView only after all fields and the submit listener
		// are wired.
		View view = inflater.inflate(0x7f030047, null);
		newPasswordInput = (EditText) view.findViewById(0x7f050125);
		confirmPasswordInput = (EditText) view.findViewById(0x7f050126);
		submitButton = (Button) view.findViewById(0x7f050094);
		submitButton.setOnClickListener(new LoginPasswordSubmitListener(this));
		rootView = view;
	}

	public final String getLeftText() {
		return "取消";
	}

	public final android.view.View.OnClickListener getLeftListener() {
		return new LoginPasswordCancelListener(this);
	}

	public final String getTitle() {
		return "设置登录密码";
	}

	/**
	 * mobile and token are read on each refresh rather than once in initView, so they track the
	 * latest shared data. The submit listener reads them from these fields at click time.
	 */
	public final void refresh() {
		mobile = (String) getController().getSharedData(PrefKeys.MOBILE);
		token = (String) getController().getSharedData(PrefKeys.TOKEN);
		super.refresh();
	}
}
