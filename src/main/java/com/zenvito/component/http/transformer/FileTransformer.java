/*
 * Writes the response body to the File given at construction and returns that same File, turning a
 * false result from writeTo into an IOException.
 */
package com.zenvito.component.http.transformer;

import com.zenvito.component.http.NextResponse;

import java.io.File;
import java.io.IOException;

/**
 * 以文件方式保存结果
 */
public class FileTransformer implements HttpTransformer<File> {

    private File file;

    public FileTransformer(File file) {
        this.file = file;
    }

    @Override
    public File transform(NextResponse response) throws IOException {
        boolean isOK = response.writeTo(file);
        if (!isOK) throw new IOException("can not save file: " + file);
        return file;
    }
}
