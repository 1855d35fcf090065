package unnamed;

import com.milavan.commonlibrary.utils.WVUtils;

/**
 * Whether a web view host is the login page's (WVUtils.isLoginUrl).
 */
public final class ana {

    public static boolean isLoginUrl(String host) {
        return WVUtils.isLoginUrl(host);
    }
}
