package unnamed;

import com.milavan.commonsharelibrary.utils.StringUtil;

/**
 * String tests (StringUtil): a is "empty", b is "has non-blank text".
 */
public final class kd {

    public static boolean a(String str) {
        return StringUtil.isEmpty(str);
    }

    public static boolean b(String str) {
        return StringUtil.isNotBlank(str);
    }
}
