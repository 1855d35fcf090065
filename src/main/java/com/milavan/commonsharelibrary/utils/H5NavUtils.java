/*
 * Copies an incoming intent's data URI, as a string, into its extras under "h5_common_url",
 * creating a bundle when none exists; an intent with no data or an empty URI string is left
 * unchanged.
 */
package com.milavan.commonsharelibrary.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class H5NavUtils {
    public static void handleNavH5Intent(Intent intent){
        if (intent.getData() != null) {
            String url = intent.getData().toString();
            if(!TextUtils.isEmpty(url)) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("h5_common_url", url);
                intent.putExtras(bundle);
            }
        }
    }
}
