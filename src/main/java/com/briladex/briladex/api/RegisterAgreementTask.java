/*
 * Requests the registration agreement and returns its text from data.agreement.agreementContent,
 * or an empty string when the agreement object is missing.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class RegisterAgreementTask extends ApiTask {
	public RegisterAgreementTask(Context ctx, String desc, ApiListener cb){
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/agreement/registerAgreement");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		JSONObject agreement = res.data.getJSONObject("data").getJSONObject("agreement");
		// Only an absent agreement falls back to an empty string; an absent data object already
		// throws on the line above.
		if(agreement == null)
			return "";
		else
			return agreement.getString("agreementContent");
	}
}
