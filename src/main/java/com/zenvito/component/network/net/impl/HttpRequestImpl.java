/*
 * Sends one HTTP request per call through a shared OkHttp client and reports the outcome to an
 * OnFinishListener. Each public verb method turns its arguments into a URL and an optional body
 * (form, text, JSON, file or multipart), then funnels into the private request method. That method
 * attaches the accumulated headers, picks the client and enqueues the call. The URL, the Call, and
 * then either the Response or a NetError are written into the single NetResult owned by the
 * instance and handed to the listener. Headers and progress listeners must be set before the verb
 * method runs, because they are captured when the body or Request is built.
 */
package com.zenvito.component.network.net.impl;

import android.text.TextUtils;
import android.util.Log;

import com.zenvito.component.network.HTTP;
import com.zenvito.component.network.KLog;
import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.HttpMethod;
import com.zenvito.component.network.net.IHttpRequest;
import com.zenvito.component.network.net.KeyValue;
import com.zenvito.component.network.net.NetResult;
import com.zenvito.component.network.net.interceptors.GzipRequestInterceptor;
import com.zenvito.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestImpl implements IHttpRequest {
    /**
     * Starts as the shared client; addResponseProgress swaps in a derived client, and every
     * request without an explicit client uses whatever this holds when it is sent.
     */
    private OkHttpClient okHttpClient = HTTP.getInstance().getHttpClient();
    /**
     * Headers accumulate across calls and are snapshotted into each Request when it is built.
     */
    private Headers.Builder headersBuilder = new Headers.Builder();
    /**
     * One result object for the instance's lifetime; each request overwrites its URL and Call, and
     * on completion its response or error.
     */
    private NetResult netResult = new NetResult();
    /**
     * Read only when a PUT or upload body is built; POST and GET bodies are never wrapped, so this
     * listener sees no progress for them.
     */
    private ProgressListener progressUpListener;
    /**
     * The response interceptor reads this field on each response, not when it is installed, so
     * setProgressDownListener after addResponseProgress still takes effect.
     */
    private ProgressListener progressDownListener;
    private String requestUrl;

    private OnFinishListener mOnFinishListener;

    public interface OnFinishListener {
        void complete(NetResult netResult);
    }

    public HttpRequestImpl(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    public void setHeader(String key, String value) {
        // Removing first keeps exactly one value per name; add alone would append a second value.
        removeHeader(key);
        headersBuilder.add(key, value);
    }

    public void removeHeader(String key) {
        headersBuilder.removeAll(key);
    }

    public void addCookie(String baseUrl, List<KeyValue> keyValueList) {
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        Cookie.Builder cookieBuilder = new Cookie.Builder();
        List<Cookie> cookieList = new ArrayList<>();
        for (KeyValue keyValue : keyValueList) {
            // The builder is reused, so each pass overwrites name and value while the domain stays
            // the base URL's host. Each value is cast to String, so a non-String value throws
            // ClassCastException.
            Cookie cookie = cookieBuilder.name(keyValue.key).value((String) keyValue.value).domain(httpUrl.host()).build();
            cookieList.add(cookie);
        }
        // Stores the cookies in the client's cookie jar as if a response from baseUrl had set
        // them; they apply only if that jar keeps them.
        okHttpClient.cookieJar().saveFromResponse(httpUrl, cookieList);
    }

    @Override
    public void get(String url) throws NetError {
        get(url, null);
    }

    @Override
    public void get(String url, Map<String, String> params) throws NetError {
        url = buildUrlParams(url, params);
        request(HttpMethod.GET, url, null, false);
    }

    public void get(String url, final Map<String, String> params, ProgressListener listener) throws NetError {
        try {
            // Installs the progress interceptor first, so this GET goes out through the derived
            // client.
            addResponseProgress(listener);
            url = buildUrlParams(url, params);
            request(HttpMethod.GET, url, null, false);
        } catch (Exception e) {
            Log.e("HttpRequestImpl", e.toString());
            // Any failure reaches the caller as a NetError; an existing NetError is rethrown as is
            // rather than wrapped again.
            throw e instanceof NetError ? (NetError) e : new NetError(e);
        }

    }

    @Override
    public void post(String url, Map<String, String> params) throws NetError {
        // OkHttp rejects a POST with a null body, so null or empty params still send an empty
        // form.
        RequestBody requestBody = new FormBody.Builder().build();
        if (params != null && params.size() > 0) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            requestBody = builder.build();
        }
        request(HttpMethod.POST, url, requestBody, false);
    }

    @Override
    public void post(String url, String body) throws NetError {
        // The body goes out as plain UTF-8 text, whatever the variable is called.
        MediaType JSON = MediaType.parse("text/plain; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, body);
        request(HttpMethod.POST, url, requestBody, false);
    }

    @Override
    public void post(String url, String body, boolean isZip) throws NetError {
        OkHttpClient httpClient = okHttpClient;
        if (isZip) {
            // The interceptor is added only to a derived client used for this call, leaving the
            // field unchanged. Because it is derived from the current field, a response-progress
            // interceptor installed earlier is kept.
            httpClient = okHttpClient.newBuilder().addInterceptor(new GzipRequestInterceptor()).build();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, body);
        request(httpClient, HttpMethod.POST, url, requestBody, false);
    }

    @Override
    public void delete(String url) throws NetError {
        delete(url, null);
    }

    @Override
    public void delete(String url, Map<String, String> params) throws NetError {
        request(HttpMethod.DELETE, buildUrlParams(url, params), null, false);
    }

    @Override
    public void put(String url) throws NetError {
        // OkHttp requires a body for PUT, so a bodyless PUT sends an empty byte array with no
        // content type.
        request(HttpMethod.PUT, url, RequestBody.create(null, new byte[0]), false);
    }

    @Override
    public void put(String url, String content) throws NetError {
        MediaType JSON = MediaType.parse("text/plain; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, content);
        // progressUpListener is captured here; calling addRequestProgress after this method has no
        // effect on this request.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressUpListener);
        request(HttpMethod.PUT, url, progressRequestBody, false);
    }

    @Override
    public void put(String url, String json, boolean isZip) throws NetError {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressUpListener);
        OkHttpClient httpClient = okHttpClient;
        if (isZip) {
            httpClient = okHttpClient.newBuilder().addInterceptor(new GzipRequestInterceptor()).build();
        }
        request(httpClient, HttpMethod.PUT, url, progressRequestBody, false);
    }

    @Override
    public void put(String url, String mimeType, File file) throws NetError {
        // OkHttp's MediaType.parse returns null for a malformed type, in which case the file is
        // sent without a Content-Type.
        MediaType JSON = MediaType.parse(mimeType);
        RequestBody requestBody = RequestBody.create(JSON, file);
        request(HttpMethod.PUT, url, requestBody, false);
    }

    @Override
    public void download(HttpMethod httpGet, String url) throws NetError {
        // Sends no body and adds no query parameters; the response reaches the listener like any
        // other.
        request(httpGet, url, null, false);
    }

    public HttpRequestImpl addRequestProgress(ProgressListener listener) {
        this.progressUpListener = listener;
        return this;
    }

    public HttpRequestImpl addResponseProgress(ProgressListener listener) throws Exception {
        progressDownListener = listener;
        // Rebuilds from the shared client rather than the current field, so calling this twice
        // replaces the interceptor instead of stacking two. As a network interceptor it wraps each
        // body as it arrives from the network.
        okHttpClient = HTTP.getInstance().getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressDownListener)).build();
            }
        }).build();
        return this;
    }

    @Override
    public void upload(HttpMethod method, String mimeType, String url, String keyName, File uploadFile) throws NetError {
        Map<String, KeyValue> keyValues = new HashMap<>();
        // KeyValue.key carries the MIME type and KeyValue.value the file; the map key becomes the
        // form field name.
        KeyValue keyValue = new KeyValue(mimeType, uploadFile);
        keyValues.put(keyName, keyValue);
        upload(method, url, keyValues);
    }

    /**
     * @param url        url
     * @param uploadFile 上传的文件
     */
    @Override
    public void upload(HttpMethod httpMethod, String url, Map<String, KeyValue> uploadFile) throws NetError {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, KeyValue> keyValue : uploadFile.entrySet()) {
            KeyValue fileKeyValue = keyValue.getValue();
            MediaType mediaType = MediaType.parse(fileKeyValue.key);
            // Each value must be a File or the cast throws; the part's filename is the file's own
            // name.
            multipartBuilder.addFormDataPart(keyValue.getKey(), ((File) fileKeyValue.value).getName(), RequestBody.create(mediaType, (File) fileKeyValue.value));
        }
        MultipartBody requestBody = multipartBuilder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressUpListener);
        request(httpMethod, url, progressRequestBody, false);
    }

    public void upload(HttpMethod httpMethod, String url, Map<String, String> params, UploadFile... uploadFile) throws NetError {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (uploadFile != null && uploadFile.length > 0) {

            for (UploadFile uploadFile1 : uploadFile) {
                LogUtils.d("upload " + uploadFile1.toString());
                // Every file is sent as octet-stream, whatever its real type.
                MediaType mediaType = MediaType.parse("application/octet-stream");
                // TextUtils.isEmpty covers both null and "", so a missing name falls back to the
                // file's name on disk.
                String fileName = !TextUtils.isEmpty(uploadFile1.getFileName()) ? uploadFile1.getFileName() : uploadFile1.getUploadFile().getName();
                multipartBuilder.addFormDataPart(uploadFile1.getParamKey(), fileName, RequestBody.create(mediaType, uploadFile1.getUploadFile()));
            }
        }
        MultipartBody requestBody = multipartBuilder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressUpListener);
        request(httpMethod, url, progressRequestBody, false);
    }

    private void request(HttpMethod httpGet, String url, RequestBody requestBody, boolean isSync) throws NetError {
        // A null client makes the next overload use the okHttpClient field.
        request(null, httpGet, url, requestBody, isSync);
    }

    private void request(OkHttpClient httpClient, HttpMethod httpGet, String url, RequestBody requestBody, boolean isSync) throws NetError {
        // The URL is stored before validation, so getRequestUrl and the NetResult show it even
        // when it fails to parse.
        this.requestUrl = url;
        netResult.setRequestUrl(url);
        Request.Builder requestBuilder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparsable URL fails here with NetError, before any Call exists, and the listener is
        // never called.
        if (httpUrl == null) {
            KLog.d(String.format("非法的 url<%s> ", url));
            throw new NetError("请求异常");
        }
        // OkHttp's method() throws IllegalArgumentException for a GET with a body or a POST or PUT
        // without one, so callers pick null or a body to match.
        Request request = requestBuilder.method(httpGet.getValue(), requestBody).headers(headersBuilder.build()).url(url).build();

        Call call = null;
        if (httpClient == null) {
            call = okHttpClient.newCall(request);
        } else {
            call = httpClient.newCall(request);
        }
        // The Call is saved so whoever holds the NetResult can cancel the request.
        netResult.setCall(call);

        //是否在同步线程中运行？
        if (isSync) {
            try {
                // Blocking path: the listener runs on the calling thread; on an exception it is
                // skipped and the caller gets a NetError.
                netResult.setResponse(call.execute());
                mOnFinishListener.complete(netResult);
            } catch (Exception e) {
                throw new NetError(e);
            }
        } else {
            // OkHttp runs these callbacks on its dispatcher thread, not the caller's, so the
            // listener must hop threads itself for UI work.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Whoever cancelled the call already marked the task cancelled, and the task may
                    // have been reset since, so a cancelled call reports nothing.
                    if (call.isCanceled()) return;
                    KLog.e(e);
                    HttpRequestImpl.this.netResult.setNetError(new NetError(e));
                    mOnFinishListener.complete(netResult);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response is handed over unread and is not closed here, so closing it
                    // falls to the listener.
                    netResult.setResponse(response);
                    mOnFinishListener.complete(netResult);
                }
            });
        }
    }

    private String buildUrlParams(String url, Map<String, String> params) {
        String u = url;
        if (params != null && params.size() > 0) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            // An unparsable URL is returned unchanged, and request then rejects it.
            if (httpUrl == null) return u;
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            Set<String> keys = params.keySet();
            String[] keyValues = new String[keys.size()];
            keys.toArray(keyValues);
            // For example, a base URL ending in /list with {page=2} becomes /list?page=2.
            // addQueryParameter percent-encodes each pair, and the order follows the map's
            // iteration order.
            urlBuilder.addQueryParameter(keyValues[0], params.get(keyValues[0]));
            for (int i = 1; i < keyValues.length; i++) {
                urlBuilder.addQueryParameter(keyValues[i], params.get(keyValues[i]));
            }
            u = urlBuilder.build().toString();
        }
        return u;
    }


    public void setProgressUpListener(ProgressListener progressUpListener) {
        this.progressUpListener = progressUpListener;
    }

    public void setProgressDownListener(ProgressListener progressDownListener) {
        // Only swaps the listener; it has no effect unless addResponseProgress installed the
        // interceptor that reads it.
        this.progressDownListener = progressDownListener;
    }

    public NetResult getNetResult() {
        return netResult;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
