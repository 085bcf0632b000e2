/*
 * Collects a six-digit payment password through a custom keypad and submits a product purchase.
 * The product id, amount and bank card id come from the launching intent, while the password is
 * joined from six boxes. The activity is its own ApiListener. Every outcome that sets a result
 * uses result code 100 and a "result" extra: "Y" on success, "N" with a message on error, and "F"
 * when the reset link is tapped. The keypad opens when the window gains focus or a box is tapped,
 * and it closes on pause or on the first back press.
 */
package com.briladex.briladex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briladex.briladex.api.BuyProductRequest;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入六位支付密码并提交订单
 * 
 */
public class PayPasswordActivity extends BaseActivity implements
		View.OnClickListener, ApiListener {

	private TextView cancelButton;
	private TextView submitButton;
	private TextView failButton;
	
	/**
	 * Holds boxes ed1 to ed6 in order. Submission reads each box's content description, while the
	 * visible text is only checked for emptiness.
	 */
	List<TextView> passwordBoxes;
	private LinearLayout keyboardLayout;
	KeyboardUtil keyboard;

	private RelativeLayout rootLayout;

	private String productId;
	private String amount;
	private String bankId;
	private EditText hiddenInput;
	
	@Override
	public final void onError(ApiException apiException) {
		ToastUtil.show(this, apiException.message);
		Intent intent = new Intent();
		intent.putExtra("result", "N");
		intent.putExtra("message", apiException.message);
		setResult(100, intent);
		finish();

	}

	@Override
	public final void onStart(ApiException apiException) {

	}

	@Override
	public final void onSuccess(Object object, int requestId) {

		ToastUtil.show(this, "下单成功！");
		Intent intent = new Intent();
		intent.putExtra("result", "Y");
		setResult(100, intent);
		finish();

	}


	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.submit_pay_password) {

			// Stops at the first empty box with a toast, so no request is sent unless all six are
			// filled.
			for (int i = 0; i < passwordBoxes.size(); i++) {
				if (TextUtils.isEmpty(passwordBoxes.get(i).getText()
						.toString())) {
					ToastUtil.show(this, "支付密码为六位！");
					return;
				}
			}
			// The digits are joined in box order, ed1 first.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < passwordBoxes.size(); i++) {
				builder.append(passwordBoxes.get(i).getContentDescription()
						.toString());
			}
			// The analytics event is recorded before the request is sent, so it counts attempts as
			// well as successful orders.
			MobclickAgent.onEvent(this, "userSubmitOrder");
			final BuyProductRequest addProductRequest = new BuyProductRequest(this,
					"正在加载数据", this);
			addProductRequest.setRequestId(0);
			// The form keys sent are productId, amount, userBankCardId and payPassword. The values
			// are the intent extras read in onResume, and any of them may be null.
			PostParameter param_1 = new PostParameter("productId",
					productId);
			PostParameter param_2 = new PostParameter("amount", amount);
			PostParameter param_3 = new PostParameter("userBankCardId",
					bankId);
			PostParameter param_4 = new PostParameter("payPassword",
					builder.toString());

			addProductRequest.execute(new PostParameter[] { param_1, param_2,
					param_3, param_4 });
		}

		// Finishes without setResult, so the caller sees the default cancelled result, not code
		// 100.
		if (id == R.id.cancel_pay) {
			finish();
		}

		if (id == R.id.reset_pay_password) {
			Intent intent = new Intent();
			intent.putExtra("result", "F");
			setResult(100, intent);
			finish();
		}

		// Tapping any box opens the keypad if it is hidden. Its height is two fifths of the
		// screen, with division first, e.g. 1920 / 5 = 384, then 384 * 2 = 768.
		if (id == R.id.ed1 || id == R.id.ed2 || id == R.id.ed3
				|| id == R.id.ed4 || id == R.id.ed5 || id == R.id.ed6) {
			if (!keyboard.isShowing())
				keyboard.show(this, rootLayout,
						hiddenInput, (ToastUtil.getScreenHeight(this) / 5) * 2,
						new PayPasswordKeypadListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pay_password);
		// The keypad object must exist before the window gains focus, because onWindowFocusChanged
		// uses it.
		keyboard = new KeyboardUtil();
		keyboardLayout = (LinearLayout) findViewById(R.id.ll_keyboard_old);

		hiddenInput = (EditText) findViewById(R.id.hidden_input);
		rootLayout = (RelativeLayout) findViewById(R.id.root_rl_old);

		submitButton = (TextView) findViewById(R.id.submit_pay_password);
		cancelButton = (TextView) findViewById(R.id.cancel_pay);
		failButton = (TextView) findViewById(R.id.reset_pay_password);

		failButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		findViewById(R.id.ed1).setOnClickListener(this);

		passwordBoxes = new ArrayList<TextView>();
		// Boxes are found by resource name "ed1" to "ed6". Each must exist in the layout, because
		// the view is used without a null check.
		for (int i = 1; i <= 6; i++) {
			int id = getResources().getIdentifier("ed" + i, "id",
					"com.briladex.briladex");
			TextView textView = (TextView) findViewById(id);
			passwordBoxes.add(textView);
			textView.setOnClickListener(this);
		}

	}

	/**
	 * A back press with the keypad open only hides the keypad. The next back press goes to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyboard.isShowing()) {
				keyboard.hide();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		// The keypad is hidden on pause, and the global flags record that the app has left the
		// foreground.
		keyboard.hide();
		AppConfig.activityPaused = true;

		CMMMainActivity.isInBackground = true;
	}

	protected void onResume() {
		Intent intent = getIntent();
		// The extras are reread on every resume, before super.onResume, so they are always set
		// before any submit click.
		productId = intent.getStringExtra("productId");
		amount = intent.getStringExtra("amount");
		bankId = intent.getStringExtra("bankId");
		super.onResume();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		// Opening the keypad whenever focus returns makes it appear on entry and after dialogs
		// close. The isShowing check prevents a second keypad.
		if (hasFocus) {
			if (!keyboard.isShowing())
				keyboard.show(this, rootLayout,
						hiddenInput, (ToastUtil.getScreenHeight(this) / 5) * 2,
						new PayPasswordKeypadListener(this));
		}
		super.onWindowFocusChanged(hasFocus);
	}

}
