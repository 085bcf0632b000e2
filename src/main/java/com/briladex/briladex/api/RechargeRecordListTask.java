/*
 * Loads recharge records and maps each entry of data.list to a RechargeRecord with id, creation
 * time, amount and status text, keeping server order; the caller sets showBar.
 */
package com.briladex.briladex.api;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.model.RechargeRecord;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiRequest;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiTask;

import java.util.ArrayList;
import java.util.List;

public final class RechargeRecordListTask extends ApiTask {
    public RechargeRecordListTask(Context ctx, boolean showBar, String desc, ApiListener cb){
        super(ctx, showBar, false, desc, cb);
    }

    @Override
    protected final ApiRequest createRequest(){
        return new ApiRequest("http://api.example/mobile/account/listRechargeRecord");
    }

    @Override
    public final Object parseResult(ApiResponse res){
        List<RechargeRecord> list = new ArrayList<>();
        JSONArray recordList = res.data.getJSONObject("data").getJSONArray("list");
        // An absent list yields an empty List, but data itself must be present or the line above
        // throws.
        if (recordList!=null){
            for (int i=0;i<recordList.size();i++){
                JSONObject recordJson = (JSONObject) recordList.get(i);
                // amount is unboxed with floatValue, so any record without an amount throws
                // NullPointerException and no list is returned at all.
                RechargeRecord record = new RechargeRecord(
                        recordJson.getString("id"),
                        recordJson.getString("createTime"),
                        recordJson.getFloat("amount").floatValue(),
                        recordJson.getString("statusValue"));
                list.add(record);
            }
        }
        return list;
    }
}
