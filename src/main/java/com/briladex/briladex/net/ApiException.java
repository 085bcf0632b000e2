package com.briladex.briladex.net;

/**
 * 自定义网络请求异常类
 */
@SuppressWarnings("serial")
public final class ApiException extends Exception {

    public int code;
    public String message;
    public com.a.a.e json;

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(int code, com.a.a.e json, String message) {
        super(message);
        this.message = message;
        this.json = json;
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.message = message;
        this.code = code;
    }
}
