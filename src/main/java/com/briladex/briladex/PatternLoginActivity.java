/*
 * Gesture-pattern login screen whose layout and back-key behaviour depend on three intent flags:
 * setting, resetting and auto-login. Pattern completion is handed to a PatternSetupListener and
 * login results to a PatternLoginListener, each built with this activity. The listeners work
 * through the activity's package-visible fields, such as the drawn pattern, the login username and
 * the pattern view. onStart reloads the last username and remaining attempts from the "config"
 * preferences each time the screen becomes visible. The forget-password and change-account links
 * both relaunch CMMMainActivity with an "action" extra and close this screen.
 */
package com.briladex.briladex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.PatternUnlockView;

public class PatternLoginActivity extends BaseActivity implements
		View.OnClickListener {

	private int retryLimit;
	private int leftTimes;// 当前剩余的可尝试次数

	String drawnPattern;
	String loginUsername;

	private SharedPreferences preferences;
	private String lastLoginUsername;

	boolean isSettingPassword;
	boolean isResettingPassword;
	boolean isAutoLogin;

	private RelativeLayout contentLayout;
	private TextView hintView;
	private TextView forgetView;
	private TextView changeAccountView;
	private TextView maskedUsernameView;// 原账号

	PatternUnlockView patternView;

	private ActivityManager activityManager;
	
	/**
	 * Built during construction, before onCreate, so it holds this activity before any view
	 * exists.
	 */
	ApiListener loginListener = new PatternLoginListener(this);

	/**
	 * leftTimes starts at 5 here but is replaced in onStart by the stored "leftTimes" value, which
	 * also defaults to 5.
	 */
	public PatternLoginActivity() {
		retryLimit = 2;
		leftTimes = 5;
		isResettingPassword = false;
		resetFlag = false;
		isAutoLogin = false;
	}

	/**
	 * Keeps the first four and last four characters around "****", e.g. "13812345678" becomes
	 * "1381****5678". Lengths 5 to 8 overlap, so "abcdef" gives "abcd****cdef". Null or four
	 * characters or fewer leave the view's text unchanged.
	 */
	private void showMaskedUsername(String username) {
		if (username != null && username.length() > 4) {
			maskedUsernameView.setText((new StringBuilder())
					.append(username.substring(0, 4)).append("****")
					.append(username.substring(username.length() - 4,
							username.length())).toString());
		}
	}

	public void onClick(View onclickView) {
		int id = onclickView.getId();

		// The same intent serves both links and is built on every click, even for views that match
		// neither id.
		Intent intent = new Intent(PatternLoginActivity.this,
				CMMMainActivity.class);

		if (id == R.id.pl_forget_password) {
			intent.putExtra("action", "forget");
			startActivity(intent);
			// Result code 200 goes back with the same intent, so the caller can read the "action"
			// extra too.
			setResult(200, intent);
			finish();
		}

		if (id == R.id.pl_change_account) {
			// The action value is spelled "change_acount", and the receiver must match that exact
			// string.
			intent.putExtra("action", "change_acount");
			startActivity(intent);
			setResult(200, intent);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Each flag defaults to false when the extra is absent.
		isSettingPassword = intent.getBooleanExtra("is_set_password", false);
		isResettingPassword = intent
				.getBooleanExtra("is_reset_password", false);
		isAutoLogin = intent.getBooleanExtra("is_auto_login", false);

		this.setContentView(R.layout.activity_gesture_login);

		contentLayout = (RelativeLayout) findViewById(R.id.pl_content);
		// The content is hidden while a pattern is being set or reset. The hint shows only when
		// setting.
		if (isSettingPassword || isResettingPassword)
			contentLayout.setVisibility(View.INVISIBLE);

		hintView = (TextView) findViewById(R.id.forget_pattern_hint);
		if (!isSettingPassword)
			hintView.setVisibility(View.INVISIBLE);
		else
			hintView.setVisibility(View.VISIBLE);

		forgetView = (TextView) findViewById(R.id.pl_forget_password);
		changeAccountView = (TextView) findViewById(R.id.pl_change_account);
		changeAccountView.setOnClickListener(this);
		forgetView.setOnClickListener(this);

		activityManager = (ActivityManager) PatternLoginActivity.this
				.getSystemService(Context.ACTIVITY_SERVICE);

		maskedUsernameView = (TextView) findViewById(R.id.gesture_lock_user_name);

		patternView = (PatternUnlockView) findViewById(R.id.gesturelockview);

		// 是否进行自动登录获取原账号
		if (isAutoLogin) {
			// Only in auto-login mode is loginUsername filled here. Otherwise it stays null.
			loginUsername = PatternPrefs.getUserMobile(PatternLoginActivity.this);
			showMaskedUsername(loginUsername);
		}

		// 手势密码输入完成的回调接口
		patternView.setOnCompleteListener(new PatternSetupListener(this));
	}

	// 返回按钮监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, a resetting screen asks for confirmation through a dialog, and an auto-login
		// screen finishes. If both flags are set, both happen. If neither is set, back does
		// nothing.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (isResettingPassword) {
				ToastUtil.showDialog(PatternLoginActivity.this,
																	"是否取消设置手势密码？",
																	"确定",
																	"取消",
																	new PatternLoginCancelListener(
																			PatternLoginActivity.this),
																	new PatternLoginDismissListener(
																			PatternLoginActivity.this));
			}
			if (isAutoLogin) {
				finish();
			}
		}

		// Back is always reported as handled, so the default back action never runs here. Other
		// keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();

		// onResume runs after onCreate, so a non-null current username replaces the auto-login
		// mask.
		if (AppConfig.currentUsername != null) {
			showMaskedUsername(AppConfig.currentUsername);
		}
	}

	protected void onStart() {
		super.onStart();
		// onStart runs before onResume on every return to the screen. A missing username reads as
		// "" and missing attempts as 5.
		preferences = PatternLoginActivity.this.getSharedPreferences(
				"config", 0);
		lastLoginUsername = preferences.getString("LastLoginUsername", "");
		leftTimes = preferences.getInt("leftTimes", 5);
	}

	private boolean resetFlag;

}
