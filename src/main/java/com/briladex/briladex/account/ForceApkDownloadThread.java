/*
 * Downloads the APK in the background after the forced-update dialog is confirmed. It posts
 * message 6 when the result is null, or 7 carrying the File, then dismisses the progress dialog.
 * UpdateHandler turns 6 into a failure toast and 7 into an install attempt.
 */
package com.briladex.briladex.account;

import android.os.Message;

import com.briladex.briladex.util.HttpDownloader;

import java.io.File;

final class ForceApkDownloadThread extends Thread{
	final ForceUpdateConfirmListener owner;
	private final String apkUrl;
	private final String apkPath;

	ForceApkDownloadThread(ForceUpdateConfirmListener forceupdateconfirmlistener, String updateURL,
			String apkPath) {
		owner = forceupdateconfirmlistener;
		apkUrl = updateURL;
		this.apkPath = apkPath;
	}

	@Override
	public void run() {
		// 下载文件

		File result = HttpDownloader.downloadFile(apkUrl, apkPath,
				owner.owner.downloadDialog);
		Message message = Message.obtain();
		if (result == null) {
			message.what = 6;
		} else {
			message.what = 7;
			message.obj = result;
		}
		owner.owner.updateHandler.sendMessage(message);
		owner.owner.downloadDialog.dismiss();

	}
}
