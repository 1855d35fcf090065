package com.milavan.commonlibrary.utils.urljump;

import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonlibrary.router.Router;

/**
 * Opens a native page of this app (a guoguo://go/... link from a web page) through the router.
 */
public class UrlJumper {

    public static boolean jumpNative(String url) {
        return Router.from(CommonLibraryApplication.applicationContext).toUri(url);
    }
}
