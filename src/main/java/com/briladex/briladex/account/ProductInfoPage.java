/*
 * A static information page that inflates a fixed layout with no data loading, sets its title, and
 * offers a back button that pops it from the controller's stack.
 */
package com.briladex.briladex.account;

import android.view.View.OnClickListener;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;

public final class ProductInfoPage extends BasePage {

	public ProductInfoPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.page_product_info, null);

	}

	@Override
	public final String getTitle() {
		return "详细信息";
	}

	@Override
	public final OnClickListener getLeftListener() {
		return new ProductInfoBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}
}
