package com.briladex.briladex.llpay;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON and dialog helpers for the payment plugin's order and result.
 */
public final class BaseHelper {

	public static String toJSONString(PayOrder order) {
		// fastjson writes the order's public fields, using their names as the keys.
		return JSON.toJSONString(order);
	}

	/** An empty object when the text is not JSON. */
	public static JSONObject string2JSON(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		} catch (NullPointerException e) {
			return new JSONObject();
		}
	}

	public static void showDialog(Activity activity, String title, String message, int icon) {
		// The button has no listener, so tapping it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setIcon(icon).setPositiveButton("确定", null).show();
	}
}
