package com.briladex.briladex.api;

import android.content.Context;

import com.a.a.b_2;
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
    b_2 bandList = res.data.b("data").c("list");
     for (int i=0;i<bandList.size();i++){
       com.a.a.e bandCardJson = (com.a.a.e) bandList.get(i);
       BankCard bandCard = new BankCard(bandCardJson.m("bankCode"), bandCardJson.m("id"),
               bandCardJson.m("bankName"), bandCardJson.m("bankPicPath"),
               "", bandCardJson.m("bankTimeLimit"), bandCardJson.m("bankDayLimit"), null, "");
       list.add(bandCard);
    }
    return list;
  }
}
