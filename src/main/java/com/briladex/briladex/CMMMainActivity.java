/*
 * Main screen of the app. One activity holds a title bar, a bottom tab bar and a ViewFlipper with
 * one child slot per PageId. PageManager pushes, pops and resets pages, and showPage puts each
 * page's view into its slot. Tab clicks reset the page stack, and the back key pops a page or
 * counts toward a double-press exit. The screen also sets up push notifications, registers a
 * screen-off receiver, and handles account actions from the launch intent or from result code 200.
 * Both paths push a page and send a logout.
 */
package com.briladex.briladex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.briladex.api.ApiClient;
import com.briladex.briladex.account.BasePage;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.BottomTab;
import com.briladex.briladex.widge.TabResultListener;
import com.briladex.briladex.widge.SpecialTitleBar;
import com.briladex.briladex.widge.TabType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;

public class CMMMainActivity extends BaseActivity implements ApiListener,
		TabResultListener {
	private SpecialTitleBar titleBar;
	private ViewFlipper pageFlipper;
	private BottomTab bottomTab;
	private PageManager pageManager;
	private BroadcastReceiver broadcastReceiver;

	public final SpecialTitleBar getTitleBar() {
		return titleBar;
	}

	public final void hideTitleBar() {
		if (titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
	}

	public final void showTitleBar() {
		if (titleBar != null) {
			titleBar.setVisibility(View.VISIBLE);
		}
	}

	public final PageManager getPageManager() {
		return pageManager;
	}

	public final void hideBottomTab() {
		bottomTab.setVisibility(View.GONE);
	}

	public final void hideKeyboard(EditText edit) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	// Replaces the flipper slot reserved for the page id with the page's view
	public final void showPage(BasePage page, PageId pageId) {
		// Example: a page id with ordinal 2 removes child 2 (a placeholder from onCreate or an
		// earlier page), inserts the new view at 2 and displays it. If page or its view is null,
		// the slot is removed and nothing is inserted.
		if (pageFlipper.getChildAt(pageId.ordinal()) != null) {
			pageFlipper.removeViewAt(pageId.ordinal());
		}
		if (page != null && page.getView() != null) {
			pageFlipper.addView(page.getView(), pageId.ordinal());
			pageFlipper.setDisplayedChild(pageId.ordinal());
		}
	}

	public final void showBottomTab() {
		bottomTab.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSuccess(Object data, int requestId) {

	}

	@Override
	public final void onError(ApiException e) {

	}

	@Override
	public final void onStart(ApiException e) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent is dropped entirely, including results that would go to the current
		// page.
		if (data != null) {
			String backActionString = null;
			switch (requestCode) {

			case 200:
				backActionString = data.getStringExtra("action");
				if (backActionString != null) {
					// "forget" opens the phone-entry page and sends a logout with no message, no
					// listener and id 0, so no reply is handled here.
					if (backActionString.equals("forget")) {
						pageManager.pushPage(PageId.INPUTPHONEREGISTER);
						ApiClient.requestLogout(this, false, null,
								null, 0);
						AppConfig.isLogOut = false;
					}
					// Stores the current username under LOGIN_PHONE in the page manager's shared
					// data before pushing the login page.
					if (backActionString.equals("change_acount")) {
						pageManager.putSharedData(PrefKeys.LOGIN_PHONE,
									AppConfig.currentUsername);
						pageManager.pushPage(PageId.LOGIN);
						ApiClient.requestLogout(this, false, null,
								null, 0);
						AppConfig.isLogOut = false;
					}
				}
				break;
			default:
				// Any other request code goes to the current page first, then to the default
				// handling.
				pageManager.getCurrentPage().onActivityResult(requestCode,
						resultCode, data);
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	@Override
	public void onResult(TabType type) {
		// Each tab clears the page stack down to that tab's root page.
		switch (type) {
		case TAB1:
			pageManager.resetStackTo(PageId.HOME_PAGE);
			break;
		case TAB2:
			pageManager.resetStackTo(PageId.PRO_LIST);
			break;
		case TAB3:
			pageManager.resetStackTo(PageId.MYASSETS);
			break;
		case TAB4:
			pageManager.resetStackTo(PageId.MOER);
			break;
		}
	}

	public final void selectTab(TabType type) {
		bottomTab.setSelect(type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UmengUpdateAgent.update(this);
		PushAgent mPushAgent = PushAgent.getInstance(this);

		mPushAgent.enable();
		MainNotificationClickHandler notificationClickHandler = new MainNotificationClickHandler(
				this);
		mPushAgent.setNotificationClickHandler(notificationClickHandler);

		setContentView(R.layout.activity_cmm_main);
		titleBar = (SpecialTitleBar) findViewById(R.id.titleBar);
		pageFlipper = (ViewFlipper) findViewById(R.id.viewFlipperMainBox);
		bottomTab = (BottomTab) findViewById(R.id.bottom_tab);
		bottomTab.setOnTabClick(this);
		pageManager = new PageManager(this);
		PageId[] pages = PageId.values();
		// Adds one placeholder per PageId in ordinal order, so each page's ordinal equals its
		// child index, as showPage requires.
		for (int i = 0; i < pages.length; i++) {
			View view = new View(this);
			pageFlipper.addView(view, pages[i].ordinal());
		}
		// Runs after the placeholders exist, because showing the home page indexes into them.
		pageManager.resetStackTo(PageId.HOME_PAGE);
		rootLayout = (RelativeLayout) findViewById(R.id.layoutRoot);
		// 注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		broadcastReceiver = new ScreenOffReceiver(this);
		// Paired with the unregisterReceiver in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);

		Intent intent = getIntent();
		String action = intent.getStringExtra("action");
		// From the launch intent, both actions open the phone-entry page. In onActivityResult,
		// change_acount opens the login page instead.
		if ("forget".equals(action) || "change_acount".equals(action)) {
			pageManager.pushPage(PageId.INPUTPHONEREGISTER);
			ApiClient.requestLogout(this, false, null, null, 0);
			AppConfig.isLogOut = false;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	RelativeLayout rootLayout;
	int backPressCount = 0;

	// Pressing back twice within a second on the root page exits the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// true means PageManager had a page to pop, so the key press is consumed here.
			if (pageManager.popPage()) {
				return true;
			}
			backPressCount++;
			ToastUtil.show(this, "连点两次将退出应用程序");
			Timer timer = new Timer();
			// Each counted press starts a new Timer, which hands this activity to
			// MainActivityTimerTask after 1000 ms.
			timer.schedule(new MainActivityTimerTask(this), 1000);
			// On the second counted press, every activity in BaseActivity's list is finished.
			// Returning false lets default back handling run.
			if (backPressCount == 2) {
				finishAll();
				return false;
			}
			return true;
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	/**
	 * Static flag: set false at the end of onResume here and set true in CaulatorActivity.onPause.
	 */
	public static boolean isInBackground = true;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Object isFirstLoad = pageManager.getSharedData(PrefKeys.FIRST_LOAD);
		if (isFirstLoad != null) {
			boolean first = (Boolean) pageManager
					.getSharedData(PrefKeys.FIRST_LOAD);
		}
		SharedPreferences sharedPreference = getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		// A stored pattern login password sets FIRST_LOAD to false in the page manager's shared
		// data.
		if ((sharedPreference.contains("patter_login_pwd"))) {
			pageManager.putSharedData(PrefKeys.FIRST_LOAD, false);
		}
		BasePage basePage = pageManager.getCurrentPage();
		if (basePage != null) {
			// The page on top of the stack is refreshed on every resume.
			basePage.refresh();
		}
		isInBackground = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			pageManager.getCurrentPage();
		}
	}

}
