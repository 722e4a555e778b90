/*
 * Parses the response body's character reader as JSON into T using the supplied Gson, by either a
 * Class or a generic Type.
 */
package com.zenvito.component.http.transformer;

import com.zenvito.component.http.NextResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 使用gson自动转换为对象
 */
public class GsonTransformer<T> implements HttpTransformer<T> {

    private Gson gson;
    private Class<T> clazz;
    private Type type;

    /**
     * Each public constructor sets one of clazz or type and passes null for the other.
     */
    private GsonTransformer(Gson gson, Class<T> clazz, Type type) {
        this.gson = gson;
        this.clazz = clazz;
        this.type = type;
    }

    public GsonTransformer(Gson gson, Class<T> clazz) {
        this(gson, clazz, null);
    }

    public GsonTransformer(Gson gson, Type type) {
        this(gson, null, type);
    }

    @Override
    public T transform(NextResponse response) throws IOException {
        // A non-null clazz takes priority. Otherwise the Type path is used, which lets
        // parameterised targets such as a List of beans keep their element type.
        return (clazz != null)
                ? gson.fromJson(response.reader(), clazz)
                : gson.<T>fromJson(response.reader(), type);
    }
}
