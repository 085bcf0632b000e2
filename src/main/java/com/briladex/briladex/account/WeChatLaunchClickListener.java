/*
 * Positive button of the follow prompt. It dismisses the dialog, then starts the activity named by
 * the ComponentName with a MAIN/LAUNCHER intent.
 */
package com.briladex.briladex.account;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.briladex.briladex.util.ToastUtil;

final class WeChatLaunchClickListener implements DialogInterface.OnClickListener {
   final MorePage page;


   WeChatLaunchClickListener(MorePage page) {
      this.page = page;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();

      try {
         Intent intent = new Intent();
         ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
         intent.setAction("android.intent.action.MAIN");
         intent.addCategory("android.intent.category.LAUNCHER");
         // The new-task flag starts the other app's activity in its own task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setComponent(component);
         this.page.activity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
         ToastUtil.show(this.page.activity, "打开微信失败，请检查您是否安装微信！");
      }
   }
}
