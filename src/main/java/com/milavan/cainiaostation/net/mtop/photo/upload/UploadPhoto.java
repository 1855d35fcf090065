/*
 * Tracks one photo in upload: the local path it is read from, the URL it gets once uploaded, and
 * an int status, as a serializable bean.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import java.io.Serializable;

/**
 * 一张上传中的照片: local path, uploaded url and status.
 */
public class UploadPhoto implements Serializable {

    private String path;
    private String url;
    /**
     * Primitive int, so it reads 0 before any setter call.
     */
    private int status;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
