package com.briladex.briladex.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.StringTriple;
import com.briladex.briladex.util.PrefKeys;

/**
 * Opens the tapped activity-center item in the web view page by passing title, URL and link type
 * through shared data.
 */
final class ListItemClickListener implements OnItemClickListener {

	ListItemClickListener(ActivityCenterPage mainActivity) {
		this.owner = mainActivity;
	}

	private final ActivityCenterPage owner;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is shifted by one, so row 0 of the list view is not an item (a header row);
		// tapping it does nothing.
		if (position == 0)
			return;
		StringTriple data = owner.items.get(position - 1);
		// Items with no URL in third are display-only; a tap on them does nothing.
		if (data.third != null) {
			owner.controller.putSharedData(PrefKeys.TITLE, data.second);
			owner.controller.putSharedData(PrefKeys.URL, data.third);
			owner.controller.putSharedData(PrefKeys.LINK_TYPE, LinkType.URL);
			owner.controller.pushPage(PageId.WEBVIEW);
		}
	}
}
