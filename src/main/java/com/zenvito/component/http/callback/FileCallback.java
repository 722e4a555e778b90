package com.zenvito.component.http.callback;

import java.io.File;

/**
 * 下载文件的请求回调
 *
 * @class FileCallback
 */
public interface FileCallback extends HttpCallback<File> {
}
