package com.milavan.wireless.adapter.share;

/**
 * Where a content can be shared to; label is what the share window shows.
 */
public enum ShareType {
    Share2Weixin("WeChat"),
    Share2QQ("QQ"),
    Share2Qzone("Qzone"),
    Share2SinaWeibo("Weibo"),
    Share2DingTalk("DingTalk"),
    Share2SMS("SMS"),
    Share2Copy("Copy link");

    private final String label;

    ShareType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
