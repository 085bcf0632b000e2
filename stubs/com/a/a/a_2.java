// Stand-in for fastjson's JSON under its short name (com.a.a.a_2); hands on to
// com.alibaba.fastjson.JSON.
package com.a.a;

import com.alibaba.fastjson.JSON;

public abstract class a_2 extends JSON {

    public static <T> T a(String text, Class<T> clazz) {
        return parseObject(text, clazz);
    }
}
