package com.briladex.briladex.account;

import android.os.Message;

import com.briladex.briladex.util.HttpDownloader;

import java.io.File;

/**
 * Downloads the forced update off the main thread and reports through page.updateHandler.
 */
final class DownloadThread extends Thread {
   final DownloadController controller;
   private final String apkUrl;
   private final String apkPath;


   DownloadThread(DownloadController controller, String apkUrl, String apkPath) {
      this.controller = controller;
      this.apkUrl = apkUrl;
      this.apkPath = apkPath;
   }

   @Override
   public final void run() {
      File apkFile = HttpDownloader.downloadFile(this.apkUrl, this.apkPath, this.controller.page.downloadDialog);
      Message message = Message.obtain();
      if(apkFile == null) {
         message.what = 6;
      } else {
         message.what = 7;
         message.obj = apkFile;
      }

      this.controller.page.updateHandler.sendMessage(message);
      this.controller.page.downloadDialog.dismiss();
   }
}
