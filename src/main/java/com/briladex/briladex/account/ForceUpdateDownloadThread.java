/*
 * Downloads the update file on its own thread, handing the page's download dialog to
 * HttpDownloader. It then posts one Message to the page's updateHandler, with what 6 when no file
 * came back or what 7 with the File as obj. Last, it dismisses the dialog.
 */
package com.briladex.briladex.account;

import android.os.Message;

import com.briladex.briladex.util.HttpDownloader;

import java.io.File;

/**
 * Downloads the forced update off the main thread and reports through page.updateHandler.
 */
final class ForceUpdateDownloadThread extends Thread {
   final ForceUpdateClickListener listener;
   private final String apkUrl;
   private final String apkPath;


   ForceUpdateDownloadThread(ForceUpdateClickListener listener, String apkUrl, String apkPath) {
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
