/*
 * Back-button handler for ProductInfoPage; a click pops the current page off the owner's
 * controller stack.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class ProductInfoBackListener implements OnClickListener {
	
	final ProductInfoPage owner;
	
	ProductInfoBackListener(ProductInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.getController().popPage();
	}
}
