/*
 * Base for the app's screens. Each instance joins one static list in onCreate and leaves it in
 * onDestroy, so finishAll can finish every live screen. Each activity also lazily owns a single
 * loading dialog: showLoading creates and opens it, and hideLoading or onDestroy closes it.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.briladex.briladex.widge.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
	/**
	 * Every open screen of the app, so finishAll finishes them all.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();
	LoadingDialog loadingDialog;

	protected final void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	protected final void showLoading() {
		if (loadingDialog == null) {
			// Built once per activity and then reused; later calls only show it again if it is
			// hidden.
			loadingDialog = LoadingDialog.createDialog(this, "正在请求数据", false);
			loadingDialog.setOnCancelListener(new DialogCancelListener(this));
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}
	public final void hideLoading() {
		if (!isFinishing()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				// cancel, unlike the dismiss in onDestroy, also fires the DialogCancelListener
				// attached in showLoading.
				loadingDialog.cancel();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activities.add(this);
		// Has to run before setContentView, which subclasses call only after this super.onCreate
		// returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		activities.remove(this);
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		super.onDestroy();
	}

}
