/*
 * Requests a registration code and returns the raw ApiResponse; unlike most sibling tasks it
 * passes false for the flag those tasks call showBar.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class RegisterCodeTask extends ApiTask {
	public RegisterCodeTask(Context ctx, String desc, ApiListener cb){
		super(ctx, false, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/registerCode");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		return res;
	}
}
