/*
 * Static URL helpers with no shared state: URL encoding and decoding that swallow errors, a
 * keyword search, extraction and decoding of a redirect target embedded in a URL, and completion
 * of URLs that lack a scheme. getRedirectUrl relies on getNextUrl returning the index just past a
 * matched redirect key. dealScheme strips the query and asks getRefererByUrl for a scheme, which
 * comes from the network StrategyCenter by host, with a caller default as fallback. It then
 * prefixes that scheme to the full URL.
 */
package com.milavan.commonsharelibrary.utils;

import android.net.Uri;
import android.taobao.windvane.jsbridge.utils.WVUtils;
import android.taobao.windvane.util.WVUrlUtil;
import android.text.TextUtils;

import anet.channel.strategy.StrategyCenter;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class BrowserUtil {
    /**
     * 对content进行encoder操作.
     */
    public static String encod(String content, String encoder) {
        // If encoding fails, for example because of an unknown charset name, the input is returned
        // unchanged; decode returns "" instead.
        String retStr = content;
        try {
            retStr = URLEncoder.encode(content, encoder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 对content进行解码操作
     */
    public static String decode(String content, String encoder) {
        // A failure, such as a malformed "%" escape or an unsupported charset, yields "" rather
        // than the original content.
        String retStr = "";
        try {
            retStr = URLDecoder.decode(content, encoder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 判断content中是否包含keywords中的任一字符串
     */
    public static final boolean isIndex(String content, String[] keywords) {
        boolean flag = false;
        if (content == null || keywords == null) {
            return flag;
        }
        // Null keywords are skipped; an empty keyword matches any content because indexOf("") is
        // 0.
        for (String keyword : keywords) {
            if (keyword == null) continue;
            if (content.indexOf(keyword) != -1) {
                return true;
            }
        }
        return flag;
    }

    /**
     * 取出url中的重定向url并进行decode操作
     */
    public static String getRedirectUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        int index = getNextUrl(content);
        String retUrl = "";
        // The value must have at least two characters after the key (index + 1 < length),
        // otherwise "" is returned.
        if (index != -1 && index + 1 < content.length()) {
            retUrl = content.substring(index);
            // The value is cut at the next "&" before decoding, so an encoded "%26" inside the
            // target URL survives as part of the value instead of ending it.
            int next = retUrl.indexOf("&");//截断到下一个参数之前
            if (next != -1) {
                retUrl = retUrl.substring(0, next);
            }
            retUrl = decode(retUrl, "UTF-8");
        }
        return retUrl;
    }

    public static int getNextUrl(String url) {
        // Keys are tried in this order and the first one found wins, even if another key appears
        // earlier in the URL; both case variants are listed because indexOf is case-sensitive.
        final String[] tpl_refire_urls = {"TPL_redirect_url=", "tpl_redirect_url=", "redirectURL=", "redirect_url="};
        int ret = -1;
        int nLength = tpl_refire_urls.length;
        if (url == null || url.length() <= 0) {
            ret = -1;
        } else {
            int nfindindex = -1;
            String strkeyword = null;
            for (int i = 0; i < nLength; i++) {
                nfindindex = url.indexOf(tpl_refire_urls[i]);
                if (nfindindex != -1) {
                    strkeyword = tpl_refire_urls[i];
                    break;
                }
            }
            if (strkeyword != null) {
                ret = strkeyword.length() + nfindindex;
            } else {
                ret = -1;
            }
        }
        return ret;
    }

    public static String[] getFilterUrlStrs(String str) {
        String[] ret = null;
        // Entries are separated by ";"; null input gives null, not an empty array.
        if (str != null) ret = str.split(";");
        return ret;
    }

    public static String getRefererByUrl(String url, String defaultReferer) {
        String host = WVUtils.getHost(url);
        String referer = null;
        // A URL with no resolvable host gets a null referer, so dealScheme leaves such URLs
        // unchanged.
        if (host != null) {
            try {
                // The strategy center's scheme becomes e.g. "https:"; if the call throws, the
                // referer stays null.
                referer = StrategyCenter.getInstance().getSchemeByHost(host);
                if (referer == null) {
                    referer = defaultReferer;
                    if (referer == null)
                        referer = "http:";
                } else {
                    referer += ":";
                }

            } catch (Throwable throwable) {
            }
        }
        return referer;
    }

    public static String dealScheme(String url) {
        String defaultScheme = null;
        if (WVUrlUtil.isCommonUrl(url)) {
            int indexOfDoubleSlash = url.indexOf("//");
            defaultScheme = url.substring(0, indexOfDoubleSlash);
            url = url.substring(indexOfDoubleSlash);
        }

        if (url == null) {
            return null;
        }
        String urlF = url;
        int index = url.indexOf("?");
        if (index != -1) {
            // Only the part before "?" is used to look up the host and parse the scheme, but the
            // full url including its query is what gets prefixed.
            urlF = url.substring(0, index);
        }
        String referer = getRefererByUrl(urlF, defaultScheme);
        if (referer != null) {
            Uri u = Uri.parse(urlF);
            if (urlF.startsWith("//")) {
                url = referer + url;
            } else if (u != null && u.getScheme() == null) {
                url = referer + "//" + url;
            }
        }
        return url;
    }
}
