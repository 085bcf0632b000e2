/*
 * Requests the security template and returns its text from data.template.content, or an empty
 * string when the template object is missing.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class SecurityTemplateTask extends ApiTask {
	public SecurityTemplateTask(Context ctx, String desc, ApiListener cb){
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/template/securityTemplate");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		JSONObject template = res.data.getJSONObject("data").getJSONObject("template");
		// An absent template gives an empty string, but an absent data object throws on the line
		// above.
		if(template == null)
			return "";
		else
			return template.getString("content");
	}
}
