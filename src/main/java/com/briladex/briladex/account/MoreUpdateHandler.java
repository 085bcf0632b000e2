/*
 * Handler that receives the download thread's result. what 6 shows the download-failed toast, and
 * what 7 passes the File in obj to installApk.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

import com.briladex.briladex.util.ToastUtil;

import java.io.File;

final class MoreUpdateHandler extends Handler {
   final MorePage page;


   MoreUpdateHandler(MorePage page) {
      this.page = page;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 6:
         ToastUtil.show(this.page.activity, "文件下载失败");
      default:
         break;
      case 7:
         File apkFile = (File)message.obj;
         this.page.installApk(apkFile);
      }
   }
}
