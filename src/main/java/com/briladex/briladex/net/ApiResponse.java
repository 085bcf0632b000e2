/*
 * Holds one request outcome: a code, optional JSON data, a message and a hint, with toString
 * joining the message and the data.
 */
package com.briladex.briladex.net;

import com.alibaba.fastjson.JSONObject;

public final class ApiResponse {
	public boolean success=false;
	public int code;
	public JSONObject data;
	public String message="";
	public String hint="";

	public ApiResponse(int request_id) {
		// Sets success although the message is a fixed error prefix followed by the id, so id 7
		// gives a message ending in ":7".
		success=true;
		message="发生错误:"+request_id;
		code=request_id;
	}

	public ApiResponse(int request_id, JSONObject jsonResponse) {
		success=true;
		data=jsonResponse;
		code=request_id;
	}

	public ApiResponse(int request_id, String message) {
		success=true;
		this.message=message;
		code=request_id;
	}

	/**
	 * Leaves success false and code 0, with message and hint at their empty defaults.
	 */
	public ApiResponse(JSONObject jsonResponse) {
		data=jsonResponse;
	}

	@Override
    public final String toString() {
		if(data != null){
			return message+data.toJSONString();
		}
		return message;
	}
}
