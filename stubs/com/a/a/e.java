// Stand-in for fastjson's JSONObject under its short name (com.a.a.e); hands on to
// com.alibaba.fastjson.JSONObject. Nested objects and arrays come back as e and b_2.
package com.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class e extends JSONObject {

    e(Map<String, Object> map) {
        super(map);
    }

    static e wrap(JSONObject json) {
        return json == null || json instanceof e ? (e) json : new e(json.getInnerMap());
    }

    public static e a(String text) {
        return wrap(JSON.parseObject(text));
    }

    public String a() {
        return toJSONString();
    }

    public e b(String key) {
        return getJSONObject(key);
    }

    public b_2 c(String key) {
        return getJSONArray(key);
    }

    public Boolean d(String key) {
        return getBoolean(key);
    }

    public Integer f(String key) {
        return getInteger(key);
    }

    public Long h(String key) {
        return getLong(key);
    }

    public long i(String key) {
        return getLongValue(key);
    }

    public Float j(String key) {
        return getFloat(key);
    }

    public float k(String key) {
        return getFloatValue(key);
    }

    public Double l(String key) {
        return getDouble(key);
    }

    public String m(String key) {
        return getString(key);
    }

    @Override
    public e getJSONObject(String key) {
        return wrap(super.getJSONObject(key));
    }

    @Override
    public b_2 getJSONArray(String key) {
        return b_2.wrap(super.getJSONArray(key));
    }
}
