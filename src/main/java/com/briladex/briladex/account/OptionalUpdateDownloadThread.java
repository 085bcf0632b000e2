/*
 * Background thread that downloads the APK with HttpDownloader.downloadFile, passing the page's
 * progress dialog. It then posts to updateHandler: what 6 for a null result, or what 7 with the
 * file in obj. Finally it dismisses the progress dialog.
 */
package com.briladex.briladex.account;

import android.os.Message;

import com.briladex.briladex.util.HttpDownloader;

import java.io.File;

final class OptionalUpdateDownloadThread extends Thread {
   final OptionalUpdateClickListener listener;
   private final String apkUrl;
   private final String apkPath;


   OptionalUpdateDownloadThread(OptionalUpdateClickListener listener, String apkUrl, String apkPath) {
      this.listener = listener;
      this.apkUrl = apkUrl;
      this.apkPath = apkPath;
   }

   @Override
   public final void run() {
      File apkFile = HttpDownloader.downloadFile(this.apkUrl, this.apkPath, this.listener.page.downloadDialog);
      Message message = Message.obtain();
      if(apkFile == null) {
         message.what = 6;
      } else {
         message.what = 7;
         message.obj = apkFile;
      }

      this.listener.page.updateHandler.sendMessage(message);
      this.listener.page.downloadDialog.dismiss();
   }
}
