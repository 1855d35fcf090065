package unnamed;

import android.content.Context;

import com.milavan.commonsharelibrary.etc.IEnvEnum;
import com.milavan.commonsharelibrary.utils.ConfigUtil;

/**
 * The value of an environment setting for the current environment (ConfigUtil.getEnvValue).
 */
public final class ju {

    public static String a(IEnvEnum envEnum, String defaultValue, Context context) {
        return ConfigUtil.getEnvValue(envEnum, defaultValue, context);
    }
}
