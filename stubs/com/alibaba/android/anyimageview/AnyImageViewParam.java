// Stand-in for the image-loading view (com.alibaba.android.anyimageview): what to load into a view.
package com.alibaba.android.anyimageview;

public class AnyImageViewParam {
    private String url;

    public AnyImageViewParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
