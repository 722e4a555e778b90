/*
 * Sends JSON POST requests through one shared OkHttp client whose interceptor adds the saved
 * login's identity headers to each outgoing call. postMerchantInfo has HttpService sign the
 * parameters and build the URL from that signature. It then wraps the signed parameters under a
 * "params" key, posts them synchronously and returns the response body as text.
 */
package com.zenvito.anypay.merchant.net;

import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    /**
     * Built once when the class loads and reused for every call. The interceptor reads the session
     * again on each request, so the headers follow the current login.
     */
    private static final OkHttpClient okhttp = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Session session = Session.load();
            Request request;
            // Without a saved session the request goes on unchanged and carries no identity
            // headers.
            if (session != null) {
                request = chain.request()
                        .newBuilder()
                        .addHeader("AID", session.getAccountId())
                        .addHeader("TOKEN", session.getAccessToken())
                        .addHeader("APP_TYPE", "MERCHANT_APP")
                        .addHeader("OID", session.getDefaultSettle().getOperatorId())
                        .build();

            } else {
                request = chain.request()
                        .newBuilder()
                        .build();
            }
            return chain.proceed(request);
        }
    })
            .build();

    private static final MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");

    //上传商户本地信息

    public static String postMerchantInfo(Map<String, Object> params, String server_code) throws IOException {
        HttpService.Signature signature = HttpService.getInstance().generateSignature(params, server_code);
        String requestUrl = HttpService.getInstance().createRequestUrl(signature);
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("params", signature.getParams());
        LogUtils.e("requestUrl " + requestUrl);
        LogUtils.e("getParams  " + signature.getParams().toString());
        String jsonString = JSON.toJSONString(reqParams);
        RequestBody body = RequestBody.create(mMediaType, jsonString);
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(body)
                .build();
        // execute() blocks the calling thread until the response arrives, and an IOException from
        // the call goes straight to the caller.
        Response response = okhttp.newCall(request)
                .execute();
        // A non-2xx response is closed and turned into an empty string rather than an exception,
        // so callers must treat "" as a failure.
        if (!response.isSuccessful()) {
            response.close();
            return "";
        }
        return response.body().string();
    }


}
