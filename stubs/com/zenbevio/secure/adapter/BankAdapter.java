// Stand-in for the payment SDK's com.zenbevio.secure.adapter.BankAdapter: the bank picker's list,
// with the current bank marked.
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevio.secure.model.BankItem;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends BaseAdapter {
    private final Context context;
    private List items = new ArrayList();
    private BankItem currentItem;

    public BankAdapter(Context context) {
        this.context = context;
    }

    public void setCurrentItem(BankItem item) {
        currentItem = item;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        items = data != null ? data : new ArrayList();
        notifyDataSetChanged();
    }

    public BankItem getBankItem(int position) {
        return (BankItem) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBankItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        BankItem item = getBankItem(position);
        view.setText(item.bankName);
        boolean current = currentItem != null && currentItem.bankCode.equals(item.bankCode);
        view.setTextColor(current ? 0xfffe5000 : 0xff333333);
        return view;
    }
}
