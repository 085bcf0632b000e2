/*
 * Loads the city list and maps each element of data.list to a City holding id, name, code and
 * province id. A response without data.list yields an empty list rather than an error.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.City;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;

public final class CityListRequest extends ApiTask
{
  public CityListRequest(final Context context, final String progressMessage, final ApiListener apiListener)
  {
    super(context, true, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/city/list");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    final ArrayList<City> list = new ArrayList<City>();
    final JSONArray jsonArray = apiResponse.data.getJSONObject("data").getJSONArray("list");
    // fastjson returns null for an absent key, so this guard is what turns a missing list into an
    // empty result.
    if (jsonArray != null)
    {
      for (int i = 0; i < jsonArray.size(); ++i)
      {
        final JSONObject item = (JSONObject) jsonArray.get(i);
        // intValue() on a null Integer throws, so each item needs both id and provinceId present.
        list.add(new City(item.getInteger("id").intValue(), item.getString("name"), item.getString("code"), item.getInteger("provinceId").intValue()));
      }
      return list;
    }
    return list;
  }
}
