/*
 * Click listener that closes its dialog only while the dialog is showing. MorePage attaches it to
 * the confirm button of the current-version dialog.
 */
package com.briladex.briladex.account;

import android.app.Dialog;
import android.view.View;

final class DismissIfShowingListener implements View.OnClickListener {
   private final Dialog dialog;
   final MorePage page;


   DismissIfShowingListener(MorePage page, Dialog dialog) {
      this.page = page;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }
}
