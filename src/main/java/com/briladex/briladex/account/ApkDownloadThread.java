/*
 * Downloads an update APK on a background thread and reports back to the home page's handler. A
 * null result posts code 6, and a file posts code 7 with the File attached. The progress dialog is
 * dismissed afterwards in both cases.
 */
package com.briladex.briladex.account;

import android.os.Message;

import com.briladex.briladex.util.HttpDownloader;

import java.io.File;

final class ApkDownloadThread extends Thread{
	final UpdateConfirmListener owner;
	private final String apkUrl;
	private final String apkPath;

	ApkDownloadThread(UpdateConfirmListener owner, String updateURL,
			String apkPath) {
		this.owner = owner;
		apkUrl = updateURL;
		this.apkPath = apkPath;
	}

	@Override
	public void run() {
		// 下载文件

		File result = HttpDownloader.downloadFile(apkUrl, apkPath,owner.owner.downloadDialog);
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
