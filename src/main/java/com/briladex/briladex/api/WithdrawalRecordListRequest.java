/*
 * Retrieves withdrawal records and maps each data.list element to a WithdrawRecord with id, apply
 * time, amount and status text. showProgress is forwarded, and a missing list returns an empty
 * result.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.WithdrawRecord;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;

public final class WithdrawalRecordListRequest extends ApiTask
{
  public WithdrawalRecordListRequest(final Context context, final boolean showProgress, final String progressMessage, final ApiListener apiListener)
  {
    super(context, showProgress, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/account/listWithdrawalRecord");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    final ArrayList<WithdrawRecord> list = new ArrayList<WithdrawRecord>();
    final JSONArray jsonArray = apiResponse.data.getJSONObject("data").getJSONArray("list");
    // This null check keeps an absent list from failing the loop.
    if (jsonArray != null)
    {
      for (int i = 0; i < jsonArray.size(); ++i)
      {
        final JSONObject item = (JSONObject) jsonArray.get(i);
        // amount is the only numeric field: getFloat gives a boxed Float and floatValue() unboxes
        // it, so an item without amount throws NullPointerException. For amount 100.5 the record
        // stores 100.5f.
        list.add(new WithdrawRecord(item.getString("id"), item.getString("applyTime"), item.getFloat("amount").floatValue(), item.getString("statusValue")));
      }
      return list;
    }
    return list;
  }
}
