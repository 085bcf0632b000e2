package com.briladex.briladex.llpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;

import com.zenbevio.secure.activity.BaseActivity;

/**
 * Starts the payment plugin for an order. The plugin answers once, with a Message whose what is the
 * given value and whose obj is the result JSON string (ret_code, ret_msg, result_pay, ...).
 */
public final class MobileSecurePayer {

	public boolean pay(String orderJson, Handler handler, int what,
			Activity activity, boolean isTest) {
		// Nothing is started when the order, handler or activity is null.
		if (orderJson == null || handler == null || activity == null) {
			return false;
		}
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "Plugin");
		intent.putExtra("pay_order", orderJson);
		// The Messenger lets the plugin activity send its single reply back to this handler.
		intent.putExtra("pay_messenger", new Messenger(handler));
		intent.putExtra("pay_what", what);
		activity.startActivity(intent);
		// true only means the plugin was started. The payment outcome arrives later through the
		// handler.
		return true;
	}
}
