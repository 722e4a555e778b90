/*
 * A mutable holder for one file in an upload: the form field key (paramKey), an optional file
 * name, the File itself and a type string in mineType. toString lists all four values.
 */
package com.zenvito.component.network.net.impl;

import java.io.File;

/**
 * 上传的文件：paramKey 为表单字段名，fileName 为空时用文件本身的名字
 */
public class UploadFile {

    private String paramKey;
    private String fileName;
    private File uploadFile;
    private String mineType;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getMineType() {
        return mineType;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    @Override
    public String toString() {
        return "UploadFile{" + "paramKey='" + paramKey + '\'' + ", fileName='" + fileName + '\'' + ", uploadFile=" + uploadFile + ", mineType='" + mineType + '\'' + '}';
    }
}
