/*
 * Opens the product detail page for the product on the home page, storing its id in shared data
 * and logging an analytics event first. Taps before any product has loaded do nothing.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.util.PrefKeys;
import com.umeng.analytics.MobclickAgent;

final class BuyClickListener implements OnClickListener{
	final HomePage owner;

	BuyClickListener(HomePage homePage) {
		owner = homePage;
	}

	@Override
	public void onClick(View v) {
		if (owner.productId != null) {
			MobclickAgent.onEvent(owner.activity, "userClickBuyInRecommendView");
			owner.getController().putSharedData(PrefKeys.PRODUCT_ID,
					owner.productId);
			owner.getController().pushPage(PageId.PRODUCTDETAIL);
		}
	}
}
