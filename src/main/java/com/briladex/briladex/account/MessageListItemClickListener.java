/*
 * Opens the detail page for a tapped message by putting the record into shared data and pushing
 * MESSAGEDETAIL.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.AdapterView;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

final class MessageListItemClickListener implements AdapterView.OnItemClickListener {
   final MessageCenterPage page;


   MessageListItemClickListener(MessageCenterPage page) {
      this.page = page;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(position > this.page.messages.size()) {
         return;
      }
      if(position == 0) {
         return;
      }
      // Row 0 is the list's pull-down header, so message n sits at position n + 1.
      this.page.getController();
      // The record is stored before pushPage because MessageDetailPage reads it in initView. For
      // example, position 1 stores messages.get(0).
      PageManager.putSharedData(PrefKeys.SHARED_MESSAGE, this.page.messages.get(position - 1));
      this.page.getController().pushPage(PageId.MESSAGEDETAIL);

   }
}
