/*
 * Asks the server to start a recharge and turns the JSON string held in data.param into a PayOrder
 * with fastjson.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.llpay.PayOrder;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class RechargeRequestTask extends ApiTask {
	public RechargeRequestTask(Context ctx, String desc, ApiListener cb) {
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest() {
		return new ApiRequest("http://api.example/mobile/account/rechargeRequest");
	}

	@Override
	public final Object parseResult(ApiResponse res) {
		JSONObject data = res.data.getJSONObject("data");
		PayOrder payOrder = null;
		// Any exception inside the try is printed and swallowed, leaving the result null; a
		// missing data object also lands here, because data.getString then throws inside the try.
		try {
			payOrder = JSON.parseObject(data.getString("param"), PayOrder.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return payOrder;

	}
}
