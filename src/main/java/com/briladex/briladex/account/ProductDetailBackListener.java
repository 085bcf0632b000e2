/*
 * Back-button handler for ProductDetailPage; a click pops the current page off the owner's
 * controller stack.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class ProductDetailBackListener implements OnClickListener {

	final ProductDetailPage owner;

	ProductDetailBackListener(ProductDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.getController().popPage();
	}
}
