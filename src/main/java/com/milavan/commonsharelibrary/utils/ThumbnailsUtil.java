/*
 * Builds thumbnail URLs for images on recognised CDN hosts by appending a size and quality suffix,
 * and returns any other URL unchanged. getCutCdnThumbURL first calls isCdnImage. That check needs
 * a URL that parses, an authority containing one of two CDN host substrings, and text after the
 * last underscore that does not already look like a size or quality suffix.
 */
package com.milavan.commonsharelibrary.utils;

import android.text.TextUtils;

import java.net.URL;

/**
 * 图片缩略处理工具类
 */
public class ThumbnailsUtil {
    public static final int PIC_BIG_SIZE = 400;
    public static final int PIC_SMALL_SIZE = 100;

    /**
     * CDN图片获取指定大小的缩略图
     *
     * @param url
     * @param width
     * @param hight
     * @param cut
     * @return 缩略图的地址, 如果不是CDN地址则返回源图片地址
     */
    public static String getCutCdnThumbURL(String url, int width, int hight, boolean cut) {
        if (isCdnImage(url)) {

            boolean hasSize = false;
            int sPos = url.lastIndexOf("_");
            if (sPos >= 0) {
                String s = url.substring(sPos + 1);
                hasSize = s.matches("\\d+x\\d+.*(\\.jpg)?");
            }

            StringBuilder b = new StringBuilder();
            b.append(url);
            if (!hasSize) {
                b.append("_");

                b.append(width).append("x").append(hight);
                if (cut) {
                    b.append("xz");
                }
                b.append("q90").append(".jpg");
            }
            return b.toString();
        }

        return url;
    }

    /**
     * 自定义大小的缩略图, 不裁剪
     *
     * @param url
     * @param width
     * @return
     */
    public static String getCustomCdnThumbURL(String url, int width) {
        // Uses width for both sides, so 120 yields a suffix like "_120x120q90.jpg".
        return getCutCdnThumbURL(url, width, width, false);
    }

    /**
     * 是否是CDN 图片
     *
     * @param url
     * @return
     */
    private static boolean isCdnImage(String url) {
        URL cdnUrl = null;
        try {
            cdnUrl = new URL(url);
        } catch (Exception e) {

        }

        // A string the URL constructor rejects leaves cdnUrl null and counts as non-CDN, so the
        // caller returns it untouched.
        if (cdnUrl != null) {
            String host = cdnUrl.getAuthority();
            if (!TextUtils.isEmpty(host) && (host.contains("taobaocdn") || host.contains("alicdn"))) {
                int end = url.lastIndexOf("_");
                if (end >= 0) {
                    // A tail such as "300x400" or "q90.jpg" means the URL already carries
                    // thumbnail parameters, so it is not treated as a CDN image and is not
                    // suffixed again. A matching host with no underscore at all counts as CDN.
                    String s = url.substring(end + 1);
                    //such as xxx_300x400 xxx_q90.jpg
                    return !s.matches("(\\d+x\\d+.*)|([qQ]\\d+\\.jpg)");
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据路径构造file uri
     *
     * @param uri
     * @return
     */
    public static String makeLocalUri(String uri) {
        return "file://" + uri;
    }
}
