package com.milavan.commonlibrary.router.biz;

import android.content.Context;

import com.milavan.commonlibrary.router.Router;

/**
 * The router that the station's business code uses; it routes like Router.
 */
public class YzRouter extends Router {

    protected YzRouter(Context context) {
        super(context);
    }

    public static YzRouter from(Context context) {
        return new YzRouter(context);
    }
}
