package com.zenvito.component.network.net.impl;

/**
 * 上传和下载进度回调
 */
public interface ProgressListener {

    /**
     * @param progress   当前进度
     * @param total      总进度
     * @param isComplete 是否完成
     */
    void onProgress(long progress, long total, boolean isComplete);
}
