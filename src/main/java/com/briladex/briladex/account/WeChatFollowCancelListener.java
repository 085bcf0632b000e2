/*
 * Negative button of the follow prompt in MorePage; it only dismisses the dialog it was clicked
 * in.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class WeChatFollowCancelListener implements DialogInterface.OnClickListener {
   final MorePage page;


   WeChatFollowCancelListener(MorePage page) {
      this.page = page;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
