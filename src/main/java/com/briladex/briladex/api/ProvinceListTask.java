package com.briladex.briladex.api;

import android.content.Context;

import com.a.a.b_2;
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

		b_2 proArray = res.data.b("data").c("list");
		if(proArray!=null){
			for(int i=0;i<proArray.size();i++){
				com.a.a.e province = (com.a.a.e) proArray.get(i);
				list.add(new ContentItem(province.f("id"), province.m("name"), province.m("code")));
			}
		}
		return list;
	}

}
