/*
 * Builds a request for the activity list and hands back the unparsed ApiResponse as its result.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

public final class ActivityListTask extends ApiTask {
   /**
    * The caller chooses showBar here, while most sibling tasks fix it to true; the third flag is
    * always false.
    */
   public ActivityListTask(Context ctx, boolean showBar, String desc, ApiListener cb) {
      super(ctx, showBar, false, desc, cb);
   }

   @Override
   protected final ApiRequest createRequest() {
      return new ApiRequest("http://api.example/mobile/activity/list");
   }

   @Override
   public final Object parseResult(ApiResponse res) {
      return res;
   }
}
