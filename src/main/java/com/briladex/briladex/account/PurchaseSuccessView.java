/*
 * Confirms a successful order. Building the page logs an analytics event, and each refresh reads
 * the product and amounts from shared data and fills in the texts. The back button pops one page;
 * the done button pops to the root.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.model.ProductInfo;
import com.briladex.briladex.util.PrefKeys;
import com.umeng.analytics.MobclickAgent;

public final class PurchaseSuccessView extends BasePage {

	public PurchaseSuccessView(CMMMainActivity mainActivity) {
		super(mainActivity);
	}

	private ProductInfo order;
	private String amount;
	private TextView orderText, amountText;
	private Button doneButton;

	@Override
	final void initView() {
		MobclickAgent.onEvent(activity, "userBuySuccess");
		rootView = inflater.inflate(R.layout.ac_purchase_success, null);
		orderText = (TextView) rootView.findViewById(R.id.tv_payment_success_balance);
		amountText = (TextView) rootView.findViewById(R.id.tv_payment_success_amount);
		doneButton = (Button) rootView.findViewById(R.id.btn_payment_success_done);
		doneButton.setOnClickListener(new PurchaseSuccessButtonListener(this));
	}

	@Override
	public final String getTitle() {
		return "下单成功";
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new PurchaseSuccessBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		// Values are reread on every refresh, so the page shows whatever was last stored. The
		// product info must be present because its type is read.
		order = (ProductInfo) controller.getSharedData(PrefKeys.PRODUCT_INFO);
		amount = (String) controller.getSharedData(PrefKeys.TOTAL_AMOUNT);
		// A paid amount, when present, takes priority over the total. For example, a paid amount
		// of 90 shows 90元 even if the total is 100.
		if (controller.getSharedData(PrefKeys.PAID_AMOUNT) != null) {
			amountText.setText(controller.getSharedData(PrefKeys.PAID_AMOUNT) + "元");
		} else {
			amountText.setText(amount + "元");
		}
		orderText.setText("成功购买" + order.type);
		super.refresh();
	}
}
