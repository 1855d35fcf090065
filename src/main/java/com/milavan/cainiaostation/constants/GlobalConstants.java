/*
 * Declares app-wide settings as interface fields, which Java makes public, static and final.
 */
package com.milavan.cainiaostation.constants;

import android.os.Environment;

/**
 * The image root is computed once, when the interface is first loaded, from the external storage
 * directory at that moment. The timeout is in milliseconds: 5 * 1000 = 5000.
 */
public interface GlobalConstants {

    /**
     * 一页数量
     */
    final static int PAGE_SIZE = 10;

    /*** 图片存储的根路径 */
    String imageRootPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/milavan/images";
    /** accs的服务id */
    String ACCS_SERVICE_ID = "guoguo";

    /**
     * 默认超时时间, 5s
     */
    int REFRESH_TIMEOUT = 5 * 1000;
}
