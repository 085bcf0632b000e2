// Stand-in for fastjson's JSONArray under its short name (com.a.a.b_2); hands on to
// com.alibaba.fastjson.JSONArray. Object and array items come back as e and b_2.
package com.a.a;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class b_2 extends JSONArray {

    public b_2() {
    }

    b_2(List<Object> list) {
        super(list);
    }

    static b_2 wrap(JSONArray array) {
        return array == null || array instanceof b_2 ? (b_2) array : new b_2(array);
    }

    public e a(int index) {
        return getJSONObject(index);
    }

    public String b(int index) {
        return getString(index);
    }

    @Override
    public Object get(int index) {
        Object value = super.get(index);
        if (value instanceof JSONObject) {
            return e.wrap((JSONObject) value);
        }
        return value instanceof JSONArray ? wrap((JSONArray) value) : value;
    }

    @Override
    public e getJSONObject(int index) {
        return e.wrap(super.getJSONObject(index));
    }
}
