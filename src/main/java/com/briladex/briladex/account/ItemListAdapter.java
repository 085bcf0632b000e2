/*
 * List adapter that shows each item of a given list as one text row. The row is labelled with the
 * item's toString and uses the choice_list_item layout, inflated with the owning ChoiceListPage's
 * activity.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.R;

import java.util.List;

final class ItemListAdapter extends BaseAdapter {

    List<Object> items;
    final ChoiceListPage owner;

    /**
     * The list is kept as given, not copied, so changes to it appear once the adapter is told its
     * data changed.
     */
    public ItemListAdapter(ChoiceListPage owner, List items) {
        this.owner = owner;
        this.items = items;
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
    	// A recycled row view is reused as it is; only a fresh row is inflated.
    	if (view == null) {
            view = View.inflate(owner.activity, R.layout.choice_list_item, null);
    	}
    	Object obj = getItem(position);
    	TextView label = (TextView) view.findViewById(R.id.item_text);
    	label.setText(obj.toString());
		return view;
    }

}
