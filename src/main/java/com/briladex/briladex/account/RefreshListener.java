/*
 * Handles pull-to-refresh on the home scroll view. It sends the same recommend request as the
 * refresh button; HomePage.onSuccess then marks the refresh complete.
 */
package com.briladex.briladex.account;

import android.widget.ScrollView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.widge.RefreshCallback;

final class RefreshListener implements RefreshCallback<ScrollView>{
	final HomePage owner;

	RefreshListener(HomePage homePage) {
		owner = homePage;
	}

	@Override
	public void onRefresh() {
		ApiClient.requestRecommend(owner.activity, "正在加载数据", owner,
				owner.refreshRequestId);
	}
}
