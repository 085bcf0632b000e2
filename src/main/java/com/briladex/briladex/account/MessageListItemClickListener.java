package com.briladex.briladex.account;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on list rows. A position past the loaded message count leads to no action.
 */
final class MessageListItemClickListener implements AdapterView.OnItemClickListener {
   final MessageCenterPage page;


   MessageListItemClickListener(MessageCenterPage page) {
      this.page = page;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(position > this.page.messages.size()) {
      }

   }
}
