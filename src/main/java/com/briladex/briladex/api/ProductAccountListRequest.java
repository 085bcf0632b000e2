/*
 * Lists the user's product accounts: the response's data.productAccountList array is walked in
 * order, and each element becomes an InvestRecord filled field by field. The showProgress argument
 * is forwarded to ApiTask, and an absent array produces an empty list.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.InvestRecord;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;

public final class ProductAccountListRequest extends ApiTask
{
  public ProductAccountListRequest(final Context context, final boolean showProgress, final String progressMessage, final ApiListener apiListener)
  {
    super(context, showProgress, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/account/productAccountList");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    final ArrayList<InvestRecord> list = new ArrayList<InvestRecord>();
    // The array key here is productAccountList, not list as in the other list parsers.
    final JSONArray jsonArray = apiResponse.data.getJSONObject("data").getJSONArray("productAccountList");
    if (jsonArray != null)
    {
      for (int i = 0; i < jsonArray.size(); ++i)
      {
        final JSONObject item = (JSONObject) jsonArray.get(i);
        // InvestRecord is built empty and its public fields are assigned directly; amounts and
        // earnings stay strings, so no numeric parsing happens here.
        final InvestRecord investRecord = new InvestRecord();
        investRecord.id = item.getString("id");
        investRecord.productName = item.getString("productName");
        investRecord.totalBuyAmount = item.getString("totalBuyAmount");
        investRecord.totalEarnings = item.getString("totalEarnings");
        investRecord.productId = item.getString("productId");
        list.add(investRecord);
      }
      return list;
    }
    return list;
  }
}
