/*
 * Shows one message in a detail layout. The record is taken from the page manager's shared data
 * under SHARED_MESSAGE and its three text fields are copied into views.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.model.NamedRecord;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

public final class MessageDetailPage extends BasePage {
   public MessageDetailPage(CMMMainActivity activity) {
      super(activity);
   }

   @Override
   public final String getLeftText() {
      return "返回";
   }

   @Override
   public final View.OnClickListener getLeftListener() {
      return new MessageDetailBackListener(this);
   }

   @Override
   public final String getTitle() {
      return "消息详情";
   }

   @Override
   final void initView() {
      this.getController();
      // MessageListItemClickListener puts the record under this key before it pushes this page.
      // initView reads it once, so the entry must be set before the page is created.
      NamedRecord record = (NamedRecord)PageManager.getSharedData(PrefKeys.SHARED_MESSAGE);
      this.rootView = this.inflater.inflate(2130903088, null);
      // third, first and second each fill one text view.
      TextView textView = (TextView)this.rootView.findViewById(2131034141);
      textView.setText(record.third);
      textView = (TextView)this.rootView.findViewById(2131034284);
      textView.setText(record.first);
      textView = (TextView)this.rootView.findViewById(2131034221);
      textView.setText(record.second);
   }
}
