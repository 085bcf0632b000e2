/*
 * Fetches the province list and converts each entry of data.list into a ContentItem of id, name
 * and code in server order; an absent list gives an empty List.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.ContentItem;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceListTask extends ApiTask {
	public ProvinceListTask(Context ctx, String desc, ApiListener cb){
		super(ctx, true, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/province/list");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		List<ContentItem> list = new ArrayList<ContentItem>();

		// A missing data object throws here, while a missing list only skips the loop below.
		JSONArray proArray = res.data.getJSONObject("data").getJSONArray("list");
		if(proArray!=null){
			for(int i=0;i<proArray.size();i++){
				JSONObject province = (JSONObject) proArray.get(i);
				list.add(new ContentItem(province.getInteger("id"), province.getString("name"), province.getString("code")));
			}
		}
		return list;
	}

}
