/*
 * Handles the title-bar refresh button. It sends the recommend request with the home page as
 * listener and refreshRequestId as the tag, so onSuccess rebuilds the banners and the product.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.api.ApiClient;

final class RefreshClickListener implements OnClickListener{
	final HomePage owner;

	RefreshClickListener(HomePage homePage) {
		owner = homePage;
	}

	@Override
	public void onClick(View v) {
		ApiClient.requestRecommend(owner.activity, "正在加载数据", owner,
				owner.refreshRequestId);
	}
}
