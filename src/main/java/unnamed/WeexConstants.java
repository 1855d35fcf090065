package unnamed;

import com.milavan.android.cnweexsdk.etc.CNWXConstant;

/**
 * Argument names of a weex page: its script URL and its input.
 */
public final class WeexConstants {

    public static final String WEEX_LOADING_URL = CNWXConstant.WEEX_LOADING_URL;
    public static final String WEEX_LOADING_PARAM = "weex_loading_param";
}
