/*
 * Fetches the available balance: createRequest targets a constant URL, and parseResult pulls one
 * float out of the nested data object.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class AvailableBalanceRequest extends ApiTask
{
  public AvailableBalanceRequest(final Context context, final String progressMessage, final ApiListener apiListener)
  {
    super(context, true, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/account/available");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    // Reads data.available as a boxed Float. A missing data object makes getJSONObject return
    // null, and this line then throws NullPointerException.
    return apiResponse.data.getJSONObject("data").getFloat("available");
  }
}
