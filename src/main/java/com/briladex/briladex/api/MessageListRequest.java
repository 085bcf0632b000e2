/*
 * Fetches messages and converts each entry of data.list into a NamedRecord built from id,
 * createTime, messageContent and messageType, keeping server order. showProgress is passed through
 * to ApiTask instead of being fixed.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.NamedRecord;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;

public final class MessageListRequest extends ApiTask
{
  public MessageListRequest(final Context context, final boolean showProgress, final String progressMessage, final ApiListener apiListener)
  {
    super(context, showProgress, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/message/list");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    final JSONArray jsonArray = apiResponse.data.getJSONObject("data").getJSONArray("list");
    final ArrayList<NamedRecord> list = new ArrayList<NamedRecord>();
    // An absent list gives back the empty ArrayList created above, so once data itself is present
    // the result is a list and never null.
    if (jsonArray != null)
    {
      for (int i = 0; i < jsonArray.size(); ++i)
      {
        final JSONObject item = jsonArray.getJSONObject(i);
        // A field missing from the item becomes a null string in the record, since getString
        // returns null for absent keys.
        list.add(new NamedRecord(item.getString("id"), item.getString("createTime"), item.getString("messageContent"), item.getString("messageType")));
      }
      return list;
    }
    return list;
  }
}
