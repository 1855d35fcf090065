package com.milavan.wireless.adapter.share;

/**
 * What is shared: a title, a text, a link, an image (URL and local path) and, for some targets,
 * the kind of share (shareType, as the server gives it).
 */
public class ShareContent {

    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String imagePath;
    public int shareType;
}
