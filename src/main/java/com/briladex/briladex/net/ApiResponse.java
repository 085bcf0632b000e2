package com.briladex.briladex.net;

public final class ApiResponse {
	public boolean success=false;
	public int code;
	public com.a.a.e data;
	public String message="";
	public String hint="";

	public ApiResponse(int request_id) {
		success=true;
		message="发生错误:"+request_id;
		code=request_id;
	}

	public ApiResponse(int request_id, com.a.a.e jsonResponse) {
		success=true;
		data=jsonResponse;
		code=request_id;
	}

	public ApiResponse(int request_id, String message) {
		success=true;
		this.message=message;
		code=request_id;
	}

	public ApiResponse(com.a.a.e jsonResponse) {
		data=jsonResponse;
	}

	@Override
    public final String toString() {
		if(data != null){
			return message+data.a();
		}
		return message;
	}
}
