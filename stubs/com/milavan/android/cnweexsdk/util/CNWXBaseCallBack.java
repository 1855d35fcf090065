// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: builds the result
// object a page's script receives from a bridge call.
package com.milavan.android.cnweexsdk.util;

import java.util.HashMap;
import java.util.Map;

public class CNWXBaseCallBack {

    public static Map<String, Object> getCallBackOption(String code, Map<String, Object> data, String message,
                                                        boolean success, Map<String, Object> extra) {
        Map<String, Object> option = new HashMap<>();
        if (extra != null) {
            option.putAll(extra);
        }
        option.put("code", code);
        option.put("success", success);
        option.put("data", data);
        if (message != null) {
            option.put("message", message);
        }
        return option;
    }
}
