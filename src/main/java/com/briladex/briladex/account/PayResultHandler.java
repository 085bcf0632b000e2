/*
 * Turns the payment SDK's result string into a dialog for the user. On a confirmed success it also
 * posts the raw result to the server through RechargeResultTask, with the recharge page as
 * listener.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

import com.briladex.briladex.api.RechargeResultTask;
import com.briladex.briladex.llpay.BaseHelper;
import com.briladex.briladex.net.PostParameter;

import org.json.JSONObject;

final class PayResultHandler extends Handler {

	final RechargeSubView owner;

	PayResultHandler(RechargeSubView rechargesubview) {
		super();
		owner = rechargesubview;
	}

	public final void handleMessage(Message message) {
		// obj is cast to String before the switch, so every message sent to this handler must
		// carry a String or null.
		String strRet = (String) message.obj;
		switch (message.what) {
		// Only what == 1 is handled. RechargeSubView passes 1 together with this handler to
		// MobileSecurePayer.pay.
		case 1:
			JSONObject jsonobject;
			String retCode;
			String resultPay;
			String retMsg;
			jsonobject = BaseHelper.string2JSON(strRet);
			retCode = jsonobject.optString("ret_code");
			retMsg = jsonobject.optString("ret_msg");
			// ret_code "0000" with result_pay SUCCESS is the only path that contacts the server.
			// "0000" with any other result_pay, and any code other than "2008", shows ret_msg with
			// the code. "2008" shows a dialog only when result_pay is PROCESSING.
			if ("0000".equals(retCode)) {
				resultPay = jsonobject.optString("result_pay");
				if ("SUCCESS".equalsIgnoreCase(resultPay)) {
					BaseHelper.showDialog(owner.activity, "提示", (new StringBuilder(
							"支付成功，交易状态码：")).append(retCode).toString(),
							android.R.drawable.ic_dialog_alert);

					RechargeResultTask task = new RechargeResultTask(
							owner.activity, "正在加载数据", owner);
					// Request id 2 sends the result to RechargeSubView.onSuccess's recharge-done
					// branch, which shows a toast and pops the page.
					task.setRequestId(2);
					task.execute(new PostParameter("response", strRet));
				} else {
					BaseHelper.showDialog(owner.activity, "提示",
							(new StringBuilder(String.valueOf(retMsg)))
									.append("，交易状态码:").append(retCode)
									.toString(), android.R.drawable.ic_dialog_alert);
				}
			} else if ("2008".equals(retCode)) {
				resultPay = jsonobject.optString("result_pay");
				if ("PROCESSING".equalsIgnoreCase(resultPay)) {
					BaseHelper.showDialog(owner.activity, "提示",
							(new StringBuilder(String.valueOf(jsonobject
									.optString("ret_msg")))).append("交易状态码：")
									.append(retCode).toString(), android.R.drawable.ic_dialog_alert);
				}
			} else {
				BaseHelper.showDialog(owner.activity, "提示",
						(new StringBuilder(String.valueOf(retMsg)))
								.append("，交易状态码:").append(retCode).toString(),
						android.R.drawable.ic_dialog_alert);
			}
			break;
		}

		super.handleMessage(message);
	}
}
