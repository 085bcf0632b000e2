/*
 * Shows the result of a failed purchase: the product type with a failure line, and the error text.
 * Both are read from the controller's shared data when the page is built. The back button returns
 * to the root page.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.model.ProductInfo;
import com.briladex.briladex.util.PrefKeys;

public final class PurchaseFailedView extends BasePage {

	private TextView balanceText, errorText;

	public PurchaseFailedView(CMMMainActivity mainActivity) {
		super(mainActivity);
	}

	@Override
	final void initView() {
		// Read during construction, so the product info must already be in shared data before this
		// page is created, because its type is dereferenced.
		ProductInfo order = (ProductInfo) controller.getSharedData(PrefKeys.PRODUCT_INFO);
		rootView = inflater.inflate(R.layout.ac_purchase_failed, null);
		balanceText = (TextView) rootView.findViewById(R.id.tv_payment_failed_balance);
		errorText = (TextView) rootView.findViewById(R.id.tv_payment_failed_error);
		balanceText.setText(order.type + "购买失败");
		// A null error message leaves the error text empty.
		String errorMessage = (String) controller.getSharedData("error_message");
		errorText.setText(errorMessage);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final String getTitle() {
		return "购买失败";
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new PurchaseFailedBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		super.refresh();
	}
}
