/*
 * Two static blank-string checks, each passing its argument to StringUtil and returning that
 * answer unchanged.
 */
package unnamed;

import com.milavan.commonsharelibrary.utils.StringUtil;

/**
 * Blank-string tests (StringUtil).
 */
public final class bhz {

    public static boolean isBlank(String str) {
        return StringUtil.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return StringUtil.isNotBlank(str);
    }
}
