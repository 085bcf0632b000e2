/*
 * List adapter for MessageCenterPage that reads the page's messages list directly instead of
 * holding a copy. Each row shows a record's first and second text with a visible icon.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briladex.briladex.model.NamedRecord;

final class MessageListAdapter extends BaseAdapter {
   final MessageCenterPage page;


   MessageListAdapter(MessageCenterPage page) {
      this.page = page;
   }

   private NamedRecord getRecord(int position) {
      return this.page.messages.get(position);
   }

   @Override
   public final int getCount() {
      // The count is read live, so after messages changes the page only has to call
      // notifyDataSetChanged.
      return this.page.messages.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.getRecord(position);
   }

   @Override
   public final long getItemId(int position) {
      // The id is just the position, so ids do not follow a record when rows move.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row view is reused and its texts are overwritten below; a new row is inflated
      // only when none is passed in.
      if(convertView == null) {
         convertView = View.inflate(this.page.activity, 2130903086, null);
      }

      NamedRecord record = this.getRecord(position);
      TextView firstText = (TextView)convertView.findViewById(2131034312);
      TextView secondText = (TextView)convertView.findViewById(2131034313);
      ImageView iconView = (ImageView)convertView.findViewById(2131034311);
      // The icon is made visible and brought to the front on every bind, because a recycled view
      // may carry any earlier state.
      iconView.setVisibility(View.VISIBLE);
      iconView.bringToFront();
      convertView.findViewById(2131034314);
      firstText.setText(record.first);
      secondText.setText(record.second);
      return convertView;
   }
}
