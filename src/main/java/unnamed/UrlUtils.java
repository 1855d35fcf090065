package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a URL.
 */
public class UrlUtils {

    /**
     * The parameters after the first "?" (up to any "#") as name to value, values as written. A
     * parameter without "=" maps to "". A URL without a query, or null, gives an empty map.
     */
    public static Map<String, String> saxURLRequest(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
