package com.briladex.briladex.account;

import android.content.DialogInterface;

/**
 * Cancel button of the follow dialog; it only closes it.
 */
final class DismissDialogListener2 implements DialogInterface.OnClickListener {
   final MorePage page;


   DismissDialogListener2(MorePage page) {
      this.page = page;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
