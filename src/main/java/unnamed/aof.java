package unnamed;

import com.milavan.commonsharelibrary.utils.MilavanStatistics;

/**
 * Statistics for a URL the web view is about to open: the link's "spm" parameter becomes the
 * spm-url of the next page, as MilavanStatistics.updateSpmUrl does for native links.
 */
public final class aof {

    public static void bo(String url) {
        MilavanStatistics.updateSpmUrl(UrlUtils.saxURLRequest(url).get("spm"));
    }
}
