/*
 * Confirm action of the forced update dialog. It first checks that external storage is mounted. If
 * so, it shows a horizontal progress dialog stored in the page's downloadDialog field and starts a
 * download thread with the URL and target path. Otherwise it shows a storage toast.
 */
package com.briladex.briladex.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.briladex.briladex.util.ToastUtil;

/**
 * Positive button of the forced update dialog. It downloads through ForceUpdateDownloadThread instead of the
 * optional thread.
 */
final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
	private final String apkUrl;
	private final String apkPath;
	final MorePage page;

	ForceUpdateClickListener(MorePage page, String apkUrl, String apkPath) {
		this.page = page;
		this.apkUrl = apkUrl;
		this.apkPath = apkPath;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			page.downloadDialog = new ProgressDialog(page.activity);
			// These two settings keep the progress dialog on screen until code dismisses it;
			// neither the back key nor an outside touch closes it.
			page.downloadDialog.setCancelable(false);
			page.downloadDialog.setCanceledOnTouchOutside(false);
			page.downloadDialog.setTitle("下载");
			page.downloadDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			page.downloadDialog.setMessage("正在下载新的版本");
			page.downloadDialog.show();
			(new ForceUpdateDownloadThread(this, apkUrl, apkPath)).start();
		} else {
			ToastUtil.show(page.activity, "检查sd卡状态");
		}

	}
}
