package com.milavan.wireless.adapter.share;

/**
 * One entry of the share window.
 */
public class ShareItem {

    private final ShareType shareType;

    public ShareItem(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShareType getShareType() {
        return shareType;
    }
}
