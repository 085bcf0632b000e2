/*
 * Handles the confirm button of the forced-update dialog. If external storage is mounted, it
 * builds a non-cancellable horizontal progress dialog, stores it on HomePage and starts
 * ForceApkDownloadThread. Otherwise it shows a toast asking the user to check the SD card.
 */
package com.briladex.briladex.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Environment;

import com.briladex.briladex.util.ToastUtil;

final class ForceUpdateConfirmListener implements OnClickListener{
	final HomePage owner;
	private final String apkUrl;
	private final String apkPath;

	ForceUpdateConfirmListener(HomePage homePage, String updateURL, String apkPath) {
		owner = homePage;
		apkUrl = updateURL;
		this.apkPath = apkPath;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// downloadDialog must be assigned before the thread starts, because the thread reaches
			// it through owner.owner to report progress and to dismiss it.
			owner.downloadDialog = new ProgressDialog(owner.activity);
			owner.downloadDialog.setCancelable(false);
			owner.downloadDialog.setCanceledOnTouchOutside(false);
			owner.downloadDialog.setTitle("下载");
			owner.downloadDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			owner.downloadDialog.setMessage("正在下载新的版本");
			owner.downloadDialog.show();
			new ForceApkDownloadThread(this, apkUrl,
					apkPath).start();

		} else {
			ToastUtil.show(owner.activity, "检查sd卡状态");
		}
	}
}
