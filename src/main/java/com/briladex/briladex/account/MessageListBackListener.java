/*
 * Back button of the message center; a click calls popPage on the page's controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class MessageListBackListener implements View.OnClickListener {
   final MessageCenterPage page;


   MessageListBackListener(MessageCenterPage page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      this.page.getController().popPage();
   }
}
