/*
 * Shows the account center. refresh masks the stored mobile number, sets the pattern switch from
 * the saved pref and requests the account index. The index reply (request id 1) fills the
 * real-name status and the masked ID card, and sets the two flags that onClick reads. Clicks
 * either push pages on the controller's stack or start PatternLoginActivity. Until the reply
 * arrives both flags are false, so the real-name and pay-password rows act as if neither is set.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.PatternLoginActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

/**
 * 账户中心: real-name status, login and pay passwords, pattern lock and points.
 */
public final class AccountCenterFragment extends BasePage implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, ApiListener {

	private TextView mobileText;
	private TextView statusText;
	private TextView realNameText;
	private TextView idCardText;
	private CompoundButton patternToggle;
	/**
	 * Both flags come only from the index reply and stay false when it fails.
	 */
	private boolean idCardAuth;
	private boolean hasPayPassword;

	public AccountCenterFragment(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.account_center_subview, null);
		mobileText = (TextView) rootView.findViewById(R.id.header);
		statusText = (TextView) rootView.findViewById(R.id.status);
		realNameText = (TextView) rootView.findViewById(R.id.real_name_aouth);
		idCardText = (TextView) rootView.findViewById(R.id.persion_aouth);
		patternToggle = (CompoundButton) rootView.findViewById(R.id.tog_password);
		rootView.findViewById(R.id.aouth).setOnClickListener(this);
		rootView.findViewById(R.id.change_login_pwd).setOnClickListener(this);
		rootView.findViewById(R.id.set_charge_pwd).setOnClickListener(this);
		rootView.findViewById(R.id.set_pattern_pwd).setOnClickListener(this);
		rootView.findViewById(R.id.my_qd_item).setOnClickListener(this);
		patternToggle.setOnCheckedChangeListener(this);
	}

	@Override
	public final void onError(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public final void onStart(ApiException e) {
	}

	/**
	 * Request id 1 is the account index that ApiClient.requestAccountIndex sends.
	 */
	@Override
	public final void onSuccess(Object data, int requestId) {
		if (requestId == 1) {
			JSONObject account = ((ApiResponse) data).data.getJSONObject("data");
			idCardAuth = account.getBoolean("idCardAuth");
			hasPayPassword = account.getBoolean("hasPayPassword");
			statusText.setText(idCardAuth ? "已认证" : "未认证");
			String idCard = account.getString("idCardNumber");
			if (idCardAuth && idCard != null) {
				realNameText.setText(account.getString("realName"));
				// Each character with at least four characters before it and four after it becomes
				// a star. An 18-character number keeps 4 + 4 characters around 10 stars; one of 8
				// characters or fewer is shown unchanged.
				idCardText.setText(idCard.replaceAll("(?<=.{4}).(?=.{4})", "*"));
			} else {
				realNameText.setText("");
				idCardText.setText("");
			}
		}
	}

	@Override
	public final String getTitle() {
		return "账户中心";
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new AccountCenterBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		String mobile = PatternPrefs.getUserMobile(activity);
		// Numbers of 11 or more characters keep the first three and last four digits around four
		// stars, e.g. 12345678901 → 123****8901; shorter ones are shown as they are.
		mobileText.setText(mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****"
				+ mobile.substring(mobile.length() - 4));
		// setChecked calls onCheckedChanged only on a real change, and that call returns at once
		// because the value now equals the saved pref, so nothing is saved again.
		patternToggle.setChecked(PatternPrefs.isPatternEnabled(activity));
		ApiClient.requestAccountIndex(activity, "正在加载数据", this);
		super.refresh();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.aouth:
			if (idCardAuth) {
				ToastUtil.show(activity, "您已完成实名认证");
			} else {
				// Opened from here, the real-name page goes on to no buying step.
				controller.putSharedData(PrefKeys.PAY_PASSWORD_SET, null);
				controller.putSharedData(PrefKeys.CHANNEL_ACCOUNT_OPENED, null);
				controller.pushPage(PageId.IDENTITYCONFIRM);
			}
			break;
		case R.id.change_login_pwd:
			controller.pushPage(PageId.CHANGELOGINPASSWORDGETCODE);
			break;
		case R.id.set_charge_pwd:
			// Depends on the index reply: a user with a pay password gets the reset page;
			// otherwise a shared flag is set first and the set-up page is pushed.
			if (hasPayPassword) {
				controller.pushPage(PageId.RESETPAYPASSWORD);
			} else {
				controller.putSharedData("is_form_acount", true);
				controller.pushPage(PageId.PAYPASSWORD);
			}
			break;
		case R.id.set_pattern_pwd:
			// Which extra is sent depends on whether a pattern is saved: is_reset_password when
			// one exists, is_set_password otherwise.
			activity.startActivity(new Intent(activity, PatternLoginActivity.class)
					.putExtra(PatternPrefs.hasPattern(activity) ? "is_reset_password" : "is_set_password", true));
			break;
		case R.id.my_qd_item:
			controller.pushPage(PageId.GOODSLIST);
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the pattern lock switch; switching it on with no pattern saved opens the set-up.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// This guard is also what makes the programmatic setChecked in refresh a no-op here.
		if (isChecked == PatternPrefs.isPatternEnabled(activity)) {
			return;
		}
		PatternPrefs.savePatternEnabled(activity, isChecked);
		// Only switching on with no pattern stored opens set-up; switching off only saves the
		// pref.
		if (isChecked && !PatternPrefs.hasPattern(activity)) {
			activity.startActivity(new Intent(activity, PatternLoginActivity.class)
					.putExtra("is_set_password", true));
		}
	}
}
