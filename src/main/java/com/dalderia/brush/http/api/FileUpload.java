package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * Uploads one file as multipart part "file". The answer is FileUploadData with the URL in msg.
 */
public class FileUpload implements IRequestApi {

    /**
     * The file goes out as the multipart part named "file".
     */
    private File file;

    /**
     * Returns this, so the call can be chained.
     */
    public FileUpload setFileInfo(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "/app/upload";
    }
}
