// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: its shared names.
package com.milavan.android.cnweexsdk.etc;

public class CNWXConstant {
    /** Fragment argument holding the page URL. */
    public static final String WEEX_LOADING_URL = "weex_loading_url";
    /** Result code of a bridge call that succeeded. */
    public static final String WEEX_HY_SUCCESS = "HY_SUCCESS";
}
