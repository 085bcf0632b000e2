/*
 * Requests the user's full bank-card list and builds one BankCard per element of data.list,
 * keeping the server's order. Each card reads id, bank code, name, picture path, time limit, day
 * limit and card number.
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

public final class BankCardListRequest extends ApiTask
{
  public BankCardListRequest(final Context context, final String progressMessage, final ApiListener apiListener)
  {
    super(context, true, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/userBankCard/list");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    final ArrayList<Object> list = new ArrayList<Object>();
    // There is no null guard: if data or data.list is absent, the chained call or the loop's
    // size() throws NullPointerException.
    final JSONArray jsonArray = apiResponse.data.getJSONObject("data").getJSONArray("list");
    for (int i = 0; i < jsonArray.size(); ++i)
    {
      final JSONObject item = (JSONObject) jsonArray.get(i);
      // Positions five and nine of the constructor get empty strings instead of item fields.
      list.add(new BankCard(item.getString("bankCode"), item.getString("id"), item.getString("bankName"), item.getString("bankPicPath"), "", item.getString("bankTimeLimit"), item.getString("bankDayLimit"), item.getString("bankCardNumber"), ""));
    }
    return list;
  }
}
