/*
 * Sends the logout call via ApiTask using a constant URL, and returns the response without reading
 * it.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class LogoutRequest extends ApiTask
{
  public LogoutRequest(final Context context, final boolean showProgress, final String progressMessage, final ApiListener apiListener)
  {
    // showProgress is forwarded as the first flag instead of a fixed true; the second flag stays
    // false.
    super(context, showProgress, false, progressMessage, apiListener);
  }

  @Override
  protected final ApiRequest createRequest()
  {
    return new ApiRequest("http://trade.example/mobile/logout");
  }

  @Override
  public final Object parseResult(final ApiResponse apiResponse)
  {
    return apiResponse;
  }
}
