/*
 * A checked exception that carries a numeric result code and, depending on the constructor, a
 * message and the reply JSON; the code-only constructor leaves message and json null.
 */
package com.briladex.briladex.net;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义网络请求异常类
 */
@SuppressWarnings("serial")
public final class ApiException extends Exception {

    public int code;
    public String message;
    public JSONObject json;

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(int code, JSONObject json, String message) {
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
