/*
 * Fetches the product list and maps each entry of data.list to a ProductDetail, returning an empty
 * List when the list key is absent. Rate text comes from ProductTitleFormatter, the finish ratio
 * becomes a float string, and products on channel 2 also get copy-based amount fields.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
		JSONArray productArray = res.data.getJSONObject("data").getJSONArray("list");
		if(productArray!=null){
			for(int i=0;i<productArray.size();i++){
				JSONObject productJson = (JSONObject) productArray.get(i);
				String rateText = ProductTitleFormatter.format(productJson);
				// a missing or zero ratio is shown as 0.0
				Double finishRatio = productJson.getDouble("finishRatio");
				// Example: finishRatio 0.35 gives "0.35", while null or 0 gives "0.0"; the value
				// passes through float, so long decimals may lose precision.
				String ratio = (finishRatio != null && finishRatio.doubleValue() != 0.0 ? finishRatio.floatValue() : 0.0F) + "";
				// An absent remainingAmount becomes 0L, so the long argument never unboxes a null.
				ProductDetail product = new ProductDetail(productJson.getString("id"),
						productJson.getString("productName"), rateText,
						productJson.getString("maturityDuration"), productJson.getString("totalBuyNumber"),
						productJson.getFloat("minAmount"), ratio,
						productJson.getLong("remainingAmount") == null ? 0L : productJson.getLong("remainingAmount").longValue(),
						productJson.getString("cornerType"));
				product.channelId = productJson.getInteger("productChannelId");
				// On channel 2 the minAmount key is read a second time as an integer into
				// minCopies, so that key serves as a float amount above and a copy count here.
				if(product.channelId == 2){
					product.totalCopies = productJson.getInteger("totalCopies");
					product.baseAmount = productJson.getFloat("baseAmount");
					product.minCopies = productJson.getInteger("minAmount");
					product.maxCopies = productJson.getInteger("maxAmount");
				}

				list.add(product);
			}
		}
		return list;
	}
}
