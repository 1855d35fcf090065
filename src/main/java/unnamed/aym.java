package unnamed;

import com.milavan.cainiaostation.utils.ShareSupport;

/**
 * Another name for the share window, ShareSupport.
 */
public final class aym {

    public static ShareSupport a() {
        return ShareSupport.getInstance();
    }
}
