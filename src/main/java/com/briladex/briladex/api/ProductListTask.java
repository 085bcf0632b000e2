package com.briladex.briladex.api;

import android.content.Context;

import com.a.a.b_2;
import com.briladex.briladex.model.ProductDetail;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;
import com.briladex.briladex.widge.ProductTitleFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ProductListTask extends ApiTask {
	public ProductListTask(Context ctx, boolean showBar, String desc, ApiListener cb){
		super(ctx, showBar, false, desc, cb);
	}

	@Override
	protected final ApiRequest createRequest(){
		return new ApiRequest("http://api.example/mobile/product/list");
	}

	@Override
	public final Object parseResult(ApiResponse res){
		List<ProductDetail> list = new ArrayList<>();
		b_2 productArray = res.data.b("data").c("list");
		if(productArray!=null){
			for(int i=0;i<productArray.size();i++){
				com.a.a.e productJson = (com.a.a.e) productArray.get(i);
				String cornerType = ProductTitleFormatter.format(productJson);
				// a missing or zero ratio is shown as 0.0
				Double finishRatio = productJson.l("finishRatio");
				String ratio = (finishRatio != null && finishRatio.doubleValue() != 0.0 ? finishRatio.floatValue() : 0.0F) + "";
				ProductDetail product = new ProductDetail(productJson.m("id"),
						productJson.m("productName"), cornerType,
						productJson.m("maturityDuration"), productJson.m("totalBuyNumber"),
						productJson.j("minAmount"), ratio,
						productJson.h("remainingAmount") == null ? 0L : productJson.h("remainingAmount").longValue(),
						productJson.m("cornerType"));
				product.minCount = productJson.f("productChannelId");
				if(product.minCount == 2){
					product.maxCount = productJson.f("totalCopies");
					product.weight = productJson.j("baseAmount");
					product.sortOrder = productJson.f("minAmount");
					product.level = productJson.f("maxAmount");
				}

				list.add(product);
			}
		}
		return list;
	}
}
