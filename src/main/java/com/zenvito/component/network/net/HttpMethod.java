/*
 * The four HTTP methods, each carrying the name string handed to okhttp.
 */
package com.zenvito.component.network.net;

public enum HttpMethod {
    GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    /**
     * okhttp 使用的方法名
     */
    public String getValue() {
        return value;
    }
}
