/*
 * Order page for buying a product. refresh pulls the product, chosen card, product id, amount and
 * card tail number from the controller's shared data and shows them. The pay button goes through
 * AgreementClickListener to PayPasswordActivity, and the reload link fetches the agreement text
 * via ReloadClickListener. The pay activity's outcome returns through onActivityResult, which maps
 * its result string to the failure, success or reset-password page. refresh must run before a pay
 * tap, because AgreementClickListener reads productId, amount and selectedCard from fields set
 * there.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.model.ProductInfo;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

public final class BuyOrderPage extends BasePage {

    @SuppressWarnings("boxing")
    static final Integer REQUEST_LOAD = 101;
    private TextView reloadView;
    private Button payButton;
    CheckBox agreementCheck;
    private ProductInfo product;
    BankCard selectedCard;
    String amount;
    String productId;
    private TextView bankText;
    private TextView titleView;

    public BuyOrderPage(CMMMainActivity activity) {
		super(activity);
	}

    @Override
	final void initView() {
		rootView = inflater.inflate(R.layout.activity_buy_order, null);
        reloadView = (TextView) rootView.findViewById(R.id.buy_order_reload);
        payButton = (Button) rootView.findViewById(R.id.buy_order_confirm);
        agreementCheck = (CheckBox) rootView.findViewById(R.id.buy_order_agreement);

        titleView = (TextView) rootView.findViewById(R.id.buy_order_product);
        bankText = (TextView) rootView.findViewById(R.id.bank_card_num);
        payButton.setOnClickListener(new AgreementClickListener(this));
        reloadView.setOnClickListener(new ReloadClickListener(this));

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled here; any other code goes straight to the base class.
		if (resultCode == 100) {
			String result = data.getStringExtra("result");
			if (result.equals("N")) {
				// An "N" result without a message pushes no page at all.
				if (data.getStringExtra("message") != null) {
					getController().putSharedData("error_message", data.getStringExtra("message"));
					getController().pushPage(PageId.BUYFAILED);
				}
			} else if (result.equals("Y")) {
				ToastUtil.show(activity, "下单申购成功！");
				getController().pushPage(PageId.BUYSUCCESS);
			} else {
                // A result other than N, Y or F pushes nothing.
                if (result.equals("F")) {
                    getController().pushPage(PageId.RESETPAYPASSWORD);
                }
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final String getTitle() {
		return "购买下单";
	}

    @Override
    public final OnClickListener getLeftListener() {
        return new BuyBackClickListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
    	this.product = (ProductInfo) getController().getSharedData(PrefKeys.PRODUCT_INFO);
    	
    	// The card is only overwritten when one is stored, so otherwise a card from an earlier
    	// refresh stays selected.
    	if (null != getController().getSharedData(PrefKeys.BANK_CARD)){
    		this.selectedCard = (BankCard) getController().getSharedData(PrefKeys.BANK_CARD);
    	}
    	this.productId = (String) getController().getSharedData(PrefKeys.PRODUCT_ID);
    	this.amount = (String) getController().getSharedData(PrefKeys.AMOUNT);
    	// With a tail number stored, the card field shows it and textView3 is hidden. Without one,
    	// the same field shows the amount instead.
    	if (null != getController().getSharedData(PrefKeys.TAIL_NUMBER)){
    		bankText.setText(""+getController().getSharedData(PrefKeys.TAIL_NUMBER));
    		((TextView)rootView.findViewById(R.id.textView3)).setVisibility(View.GONE);
    	}else {
    		bankText.setText(amount);
		}
    	titleView.setText(this.product.type);
        super.refresh();
    }
}
