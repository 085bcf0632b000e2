/*
 * Interest calculator sized to three quarters of the screen. onCreate reads the rate, period,
 * product id and channel id from the launching intent and attaches CalculatorClickListener to the
 * calculate button. A reply with request id 1 fills the product and bank interest fields and the
 * text comparing them. calculateInterest gives the compound-interest figure.
 */
package com.briladex.briladex;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

public class CaulatorActivity extends BaseActivity implements ApiListener {

	float rate;
	private LinearLayout mainView;
	int period;
	EditText amountInput;
	EditText periodInput;
	private Button calculateButton;
	BigDecimal productInterest;
	BigDecimal bankInterest;
	EditText productInterestView;
	EditText bankInterestView;
	TextView resultText;
	String productId;
	int channelId;

	// Interest earned on amount over the given days with daily compounding
	static BigDecimal calculateInterest(float rate, float amount, float days) {
		// amount × ((1 + rate/365)^days − 1). Example: rate 0.12, amount 10000 and 365 days give
		// about 10000 × 0.1275 ≈ 1275. The BigDecimal keeps the exact binary value of the double,
		// not a rounded one.
		return new BigDecimal(amount * (Math.pow(1.0F + rate / 365.0F, days) - 1.0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "useCalculater");
		setContentView(R.layout.caulator);
		// The rate defaults to 0.12 and the channel to 1 when the intent lacks those extras.
		rate = getIntent().getFloatExtra("rate", 0.12f);
		period = getIntent().getIntExtra("product_period", 0);
		productId = getIntent().getStringExtra("product_id");
		channelId = getIntent().getIntExtra("product_channel_id", 1);
		mainView = (LinearLayout) findViewById(R.id.layoutMain);
		resultText = (TextView) findViewById(R.id.tv_messageRatio);
		productInterestView = (EditText) findViewById(R.id.et_productInterest);
		bankInterestView = (EditText) findViewById(R.id.et_bankInterest);
		amountInput = (EditText) findViewById(R.id.et_calculateAmount);
		periodInput = (EditText) findViewById(R.id.et_calculatePeriod);
		calculateButton = (Button) findViewById(R.id.btn_calculate);
		screenWidth = ToastUtil.getScreenWidth(this);
		screenHeight = ToastUtil.getScreenHeight(this);
		// Divides before multiplying, so a width of 1081 gives 270 × 3 = 810.
		mainView.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 4 * 3, screenHeight / 4 * 3));
		calculateButton.setOnClickListener(new CalculatorClickListener(this));
	}

	@Override
	public final void onSuccess(Object data, int requestId) {
		switch (requestId) {
		case 1:

			ApiResponse apiResponse = (ApiResponse) data;
			// The figures sit in a nested data object inside the response's data.
			JSONObject jsonObject = apiResponse.data.getJSONObject("data");
			float productRow = jsonObject.getFloat("productInterest");
			float bankRow = jsonObject.getFloat("bankInterest");
			productInterestView.setText(StringUtil
					.formatDecimal(productRow + "", 2));
			bankInterestView
					.setText(StringUtil.formatDecimal(bankRow + "", 2));
			// Example: product 12.5 and bank 5 give ratio 2.5. A bank interest of 0 makes the
			// float division Infinity, or NaN when both are 0, before formatting.
			String str = StringUtil.formatDecimal(productRow / bankRow + "", 2);
			resultText.setText("产品预期是银行收益的" + str + "倍");
			break;

		}

	}

	@Override
	public final void onError(ApiException exception) {
		ToastUtil.show(this, exception.message);
	}

	@Override
	public final void onStart(ApiException exception) {

	}

	@Override
	protected void onPause() {
		// Both flags are set before super.onPause; CMMMainActivity.onResume clears isInBackground
		// again.
		AppConfig.activityPaused = true;
		CMMMainActivity.isInBackground = true;
		super.onPause();
	}

	private int screenWidth;
	private int screenHeight;

}
