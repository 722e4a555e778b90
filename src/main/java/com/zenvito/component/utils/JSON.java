/*
 * JSON conversion through a single shared Gson instance, which is safe to use from several
 * threads.
 */
package com.zenvito.component.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON 转换，基于 Gson（按字段映射）
 */
public class JSON {

    private static final Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * @param typeToken 例如 new TypeToken&lt;List&lt;X&gt;&gt;(){}
     */
    public static <T> T parseArray(String json, TypeToken<T> typeToken) {
        // Takes a TypeToken because a Class object loses generic type arguments such as the
        // element type of a List.
        return gson.fromJson(json, typeToken.getType());
    }

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }
}
