// Stand-in for zhy okhttputils' PostFormBuilder: a multipart form post of files to a url.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private String url;
    private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasParts;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        multipart.addFormDataPart(name, filename, RequestBody.create(mediaType, file));
        hasParts = true;
        return this;
    }

    public RequestCall build() {
        RequestBody body = hasParts ? multipart.build() : new FormBody.Builder().build();
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
