/*
 * Hook that receives an OkHttpClient.Builder so callers can alter its configuration.
 */
package com.zenvito.component.http;

import okhttp3.OkHttpClient;

public interface OkClientInterceptor {
    void intercept(OkHttpClient.Builder builder);
}
