/*
 * Pull-to-refresh callback for ProductDetailPage: each pull re-requests product info for the
 * owner's productId, and the owner receives the response.
 */
package com.briladex.briladex.account;

import android.widget.ScrollView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.widge.RefreshCallback;

final class ProductDetailRefreshListener implements RefreshCallback<ScrollView> {
	
	final ProductDetailPage owner;
	
	ProductDetailRefreshListener(ProductDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		ApiClient.requestProductInfo(owner.activity,
				"正在加载数据", owner, owner.productId);
	}
}
