/*
 * Handler for the detail page's right title button. It re-requests product info with the page as
 * listener, but only when a product id was found.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.api.ApiClient;

final class ProductDetailReloadListener implements OnClickListener {
	
	final ProductDetailPage owner;
	
	ProductDetailReloadListener(ProductDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.productId != null)
			ApiClient.requestProductInfo(owner.activity,
					"正在加载数据", owner, owner.productId);
	}
}
