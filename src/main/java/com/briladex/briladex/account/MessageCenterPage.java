/*
 * Shows the user's messages as a paged pull-to-refresh list. reload and loadMore set the startPage
 * counter and send a MessageListRequest with pageNow and pageSize. onSuccess appends each page to
 * messages, which the adapter and the item click listener read directly. It also turns pull-up
 * loading on or off by page size, toggles the empty image and stores the load time under
 * message_time. Failures step startPage back, so the next request repeats that page. initView must
 * run before reload, because it creates messages.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.api.MessageListRequest;
import com.briladex.briladex.model.NamedRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;

import java.util.ArrayList;
import java.util.List;

public final class MessageCenterPage extends BasePage implements ApiListener {
   private MessageListAdapter adapter;
   // request code of the message list
   private final int requestList = 0;
   /**
    * Package-visible so the adapter and the item click listener can read it. Rows keep the order
    * in which pages were appended.
    */
   List<NamedRecord> messages;
   private ImageView emptyView;
   private NewXListView listView;
   private int pageSize = 20;
   /**
    * One-based number of the page last requested. loadMore raises it before sending, and onStart
    * lowers it again on failure.
    */
   private int startPage = 1;


   public MessageCenterPage(CMMMainActivity activity) {
      super(activity);
   }

   /**
    * Clears the list and notifies the adapter, if one exists, before the request, so old rows
    * disappear at once. It then asks for page 1 with the progress dialog.
    */
   public final void reload() {
      this.messages.clear();
      if (this.adapter != null) this.adapter.notifyDataSetChanged();
      this.startPage = 1;
      CMMMainActivity mainActivity = this.activity;
      this.requestPage(mainActivity, true);
   }

   @Override
   public final String getLeftText() {
      return "返回";
   }

   @Override
   public final View.OnClickListener getLeftListener() {
      return new MessageListBackListener(this);
   }

   @Override
   public final String getTitle() {
      return "消息中心";
   }

   @Override
   final void initView() {
      this.messages = new ArrayList<>();
      this.rootView = this.inflater.inflate(2130903087, null);
      this.listView = (NewXListView)this.rootView.findViewById(2131034315);
      // Pull-up loading stays off until onSuccess sees a full page.
      this.listView.setPullLoadEnable(false);
      this.emptyView = (ImageView)this.rootView.findViewById(2131034316);
      this.listView.setXListViewListener(new MessageListRefreshListener(this));
      this.listView.setOnItemClickListener(new MessageListItemClickListener(this));
   }

   /**
    * Runs on pull-up and shows no progress dialog. For example, with startPage at 2 it requests
    * page 3.
    */
   public final void loadMore() {
      ++this.startPage;
      CMMMainActivity mainActivity = this.activity;
      this.requestPage(mainActivity, false);
   }

   /**
    * With startPage 3 and pageSize 20 it posts pageNow=3 and pageSize=20 as strings, under request
    * id 0 so that onSuccess can recognise the response.
    */
   private void requestPage(CMMMainActivity mainActivity, boolean showProgress) {
      MessageListRequest request = new MessageListRequest(mainActivity, showProgress, "正在加载数据", this);
      request.setRequestId(this.requestList);
      request.execute(new PostParameter("pageNow", this.startPage + ""), new PostParameter("pageSize", this.pageSize + ""));
   }

   @Override
   public final void onError(ApiException exception) {
      ToastUtil.show(this.activity, exception.message);
      // After a failed reload this leaves startPage at 0, so the next loadMore asks for page 1
      // again.
      this.onStart(exception);
   }

   @Override
   public final void onStart(ApiException exception) {
      // ApiTask calls this when a request fails without a server message, and onError hands on
      // here: the indicators stop and the next load asks for the failed page again.
      --this.startPage;
      this.listView.stopLoadMore();
      this.listView.stopRefresh();
   }

   @Override
   public final void onSuccess(Object result, int requestCode) {
      if(requestCode == 0) {
         List list = (List)result;
         this.listView.stopLoadMore();
         this.listView.stopRefresh();
         // A short page means no more data. A page of 20 items keeps pull-up on, and a page of 7
         // turns it off.
         if(list.size() < this.pageSize) {
            this.listView.setPullLoadEnable(false);
         } else {
            this.listView.setPullLoadEnable(true);
         }

         this.messages.addAll(list);
         // The empty image depends on the total after appending, so a later empty page does not
         // show it while rows already exist.
         if(this.messages.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
         } else {
            this.emptyView.setVisibility(View.GONE);
         }

         // The adapter is attached after the first addAll and notified after later ones, so the
         // list keeps its position; its count comes live from messages.
         if(this.adapter == null) {
            this.adapter = new MessageListAdapter(this);
            this.listView.setAdapter(this.adapter);
         } else {
            this.adapter.notifyDataSetChanged();
         }
         Context context = this.activity;
         // Stores when the list was last loaded. MorePage compares lastMessage with this value to
         // decide its message marker.
         long currentTime = System.currentTimeMillis();
         SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
         editor.putLong("message_time", currentTime);
         editor.commit();
      }

   }

   @Override
   public final void refresh() {
      // Reloads from page 1 before the base refresh runs.
      this.reload();
      super.refresh();
   }
}
