/*
 * Confirm action of the optional update dialog. If external storage is mounted, it shows a
 * non-cancellable horizontal progress dialog stored in the page's downloadDialog field. It then
 * starts OptionalUpdateDownloadThread, which reads that field. Otherwise it shows a storage toast.
 */
package com.briladex.briladex.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.briladex.briladex.util.ToastUtil;

final class OptionalUpdateClickListener implements DialogInterface.OnClickListener {
   private final String apkPath;
   private final String apkUrl;
   final MorePage page;


   OptionalUpdateClickListener(MorePage page, String apkUrl, String apkPath) {
      this.page = page;
      this.apkUrl = apkUrl;
      this.apkPath = apkPath;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
         // The dialog must be assigned before the thread starts, because the thread takes it from
         // page.downloadDialog both to report progress and to dismiss it.
         this.page.downloadDialog = new ProgressDialog(this.page.activity);
         this.page.downloadDialog.setCancelable(false);
         this.page.downloadDialog.setCanceledOnTouchOutside(false);
         this.page.downloadDialog.setTitle("下载");
         this.page.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
         this.page.downloadDialog.setMessage("正在下载新的版本");
         this.page.downloadDialog.show();
         (new OptionalUpdateDownloadThread(this, this.apkUrl, this.apkPath)).start();
      } else {
         ToastUtil.show(this.page.activity, "检查sd卡状态");
      }

   }
}
