/*
 * Passes the list's pull events to MessageCenterPage. Pull-up load-more calls loadMore, and
 * pull-down refresh calls reload, which starts again from page 1.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.widge.XListViewListener;

final class MessageListRefreshListener implements XListViewListener {
   final MessageCenterPage page;


   MessageListRefreshListener(MessageCenterPage page) {
      this.page = page;
   }

   @Override
   public final void onLoadMore() {
      this.page.loadMore();
   }

   @Override
   public final void onRefresh() {
      this.page.reload();
   }
}
