/*
 * Queries the outcome of a recharge with showBar fixed to true and returns the raw ApiResponse for
 * the receiver to read.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class RechargeResultTask extends ApiTask {
	public RechargeResultTask(Context ctx, String desc, ApiListener cb){
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/account/rechargeResult");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		return res;
	}
}
