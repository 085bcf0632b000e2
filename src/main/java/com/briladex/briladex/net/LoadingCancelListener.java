/*
 * When the loading dialog is cancelled, logs the event, clears the task's active flag and calls
 * task.cancel(true).
 */
package com.briladex.briladex.net;

import android.content.DialogInterface;

import com.briladex.briladex.util.ToastUtil;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {
	final ApiTask task;

	LoadingCancelListener(ApiTask task) {
		this.task=task;
	}

	@Override
	public final void onCancel(DialogInterface di) {
		ToastUtil.log("appWEBAPI", "loadingDialog   loadingDialog.setOnCancelListener:");
		task.active=false;
		task.cancel(true);
		if (task.callback!=null) {
			ApiListener callback=task.callback;
			ApiTask cancelledTask=task;
			int requestId=task.requestId;
		}
	}
}
