/*
 * Opens a banner's link. It stores the tapped record's second field under BANNER_ID and its fourth
 * field (the html URL) under BANNER_URL, marks the link type as URL, then pushes the web view
 * page.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.util.PrefKeys;

final class BannerClickListener implements OnClickListener{
	final BannerAdapter adapter;
	private final int position;

	BannerClickListener(BannerAdapter bannerAdapter, int i) {
		adapter = bannerAdapter;
		position = i;
	}

	@Override
	public void onClick(View arg0) {

		// The modulo keeps the pager position inside the list; for example, position 5 with 3
		// banners selects entry 2.
		adapter.owner.getController().putSharedData(PrefKeys.BANNER_ID,
				adapter.owner.bannerList.get(position % adapter.owner.bannerList.size()).second);
		adapter.owner.getController().putSharedData(PrefKeys.BANNER_URL,
				adapter.owner.bannerList.get(position% adapter.owner.bannerList.size()).fourth);
		adapter.owner.getController().putSharedData(PrefKeys.LINK_TYPE,
				LinkType.URL);
		adapter.owner.getController().pushPage(PageId.WEBVIEW);
	}
}
