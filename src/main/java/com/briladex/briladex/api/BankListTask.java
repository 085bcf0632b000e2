/*
 * Fetches the banks for a product channel and turns each entry of data.list into a BankCard,
 * returning them as a List in server order.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;
import java.util.List;

public final class BankListTask extends ApiTask {
  public BankListTask(Context ctx, String desc, ApiListener cb){
    super(ctx, true, false, desc, cb);
  }

  @Override
  protected final ApiRequest createRequest(){
    return new ApiRequest("http://api.example/mobile/bank/listByProductChannel");
  }

  @Override
  public final Object parseResult(ApiResponse res){
    List<BankCard> list = new ArrayList<>();
    // Both data and data.list must be present: fastjson's getJSONObject and getJSONArray return
    // null for absent keys, so the chained call or the size() check below throws
    // NullPointerException.
    JSONArray bankList = res.data.getJSONObject("data").getJSONArray("list");
     for (int i=0;i<bankList.size();i++){
       JSONObject bankJson = (JSONObject) bankList.get(i);
       // Values the server does not supply here are passed as empty strings or null, and the time
       // and day limits stay as the strings sent.
       BankCard bank = new BankCard(bankJson.getString("bankCode"), bankJson.getString("id"),
               bankJson.getString("bankName"), bankJson.getString("bankPicPath"),
               "", bankJson.getString("bankTimeLimit"), bankJson.getString("bankDayLimit"), null, "");
       list.add(bank);
    }
    return list;
  }
}
