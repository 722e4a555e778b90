// Stand-in for zhy okhttputils (com.zhy.http.okhttp.OkHttpUtils) on okhttp3: starts a form post.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }
}
