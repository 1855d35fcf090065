// Stand-in for the MTOP gateway SDK (mtopsdk): its string helpers.
package mtopsdk.common.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
