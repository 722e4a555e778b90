/*
 * Downloads a URL with GET and streams the response body into a file on external storage. before
 * builds the target path and creates its folder, doTask starts the request, and after copies the
 * body into that file and sets the file as the task result. after depends on before having run,
 * since file is set only there.
 */
package com.zenvito.anypay.merchant.net;

import android.os.Environment;

import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.HttpMethod;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 文件下载：把响应内容写入 SD卡/dir/fileName，结果为该文件
 */
public class DownloadTask extends HttpTask {

    private String dir;
    private String url;
    private String fileName;
    private File file;

    public DownloadTask(String dir, String url, String fileName) {
        this.dir = dir;
        this.url = url;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean before() {
        // dir is taken relative to the external storage root, so dir "app" and fileName "a.apk"
        // give root/app/a.apk.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        file = new File(folder, fileName);
        return true;
    }

    @Override
    public void doTask() throws NetError {
        getHttpRequest().download(HttpMethod.GET, url);
    }

    @Override
    public void after() {
        Response response = getResult().getResponse();
        if (response == null) {
            return;
        }
        // A failed response is closed without touching the file.
        if (!getResult().isSuccess()) {
            response.close();
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // The result is set only after the whole body has been written and flushed.
            getResult().setResult(file);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Any read or write error marks the task as failed, and the result stays unset.
            failure();
        } finally {
            try {
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            // The response is closed on every path past the null check, including the failure
            // return above.
            response.close();
        }
    }
}
