/*
 * Requests a product agreement and returns only the agreementContent string held in
 * data.agreementTemplate.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class ProductAgreementTask extends ApiTask {
	public ProductAgreementTask(Context ctx, String desc, ApiListener cb){
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/account/productAgreement");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		// Nothing is null-checked here: a missing data or agreementTemplate object throws
		// NullPointerException, and a missing agreementContent key yields null.
		return res.data.getJSONObject("data").getJSONObject("agreementTemplate").getString("agreementContent");
	}
}
