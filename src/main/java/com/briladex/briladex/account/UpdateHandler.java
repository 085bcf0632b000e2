/*
 * Receives download results from the APK download threads on the thread that created this handler.
 * Code 6 shows a failure toast, code 7 passes the File to HomePage.installApk, and other codes are
 * ignored.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

import com.briladex.briladex.util.ToastUtil;

import java.io.File;

final class UpdateHandler extends Handler{
	final HomePage homePage;

	UpdateHandler(HomePage homepage) {
		homePage = homepage;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			ToastUtil.show(homePage.activity, "文件下载失败");
			break;
		case 7:
			File file = (File) msg.obj;
			homePage.installApk(file);
			break;
		default:
			break;
		}
	}
}
