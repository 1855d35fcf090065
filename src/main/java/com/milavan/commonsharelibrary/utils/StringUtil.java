/*
 * Offers null-tolerant emptiness and mobile-number checks, and builds coloured spans for keywords.
 * The two single-key highlight overloads wrap their key in an array and delegate to the array
 * version, which scans the text for each key and sets a colour span on every match.
 */
package com.milavan.commonsharelibrary.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * String checks and highlighting used across the station screens.
 */
public class StringUtil {

    /** Colour of highlighted words when the caller gives none. */
    private static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#FF6600");

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        // Because of trim, a string of only spaces counts as blank but not as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isMobileNO(String mobile) {
        // Surrounding whitespace is trimmed first, so a padded number still matches.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static SpannableStringBuilder highlight(String text, String key) {
        return highlight(text, new String[]{key}, DEFAULT_HIGHLIGHT_COLOR);
    }

    public static SpannableStringBuilder highlight(String text, String key, int color) {
        return highlight(text, new String[]{key}, color);
    }

    /**
     * Colours every occurrence of each key in the text.
     */
    public static SpannableStringBuilder highlight(String text, String[] keys, int color) {
        // Null text gives an empty builder rather than failing.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || keys == null) {
            return builder;
        }
        for (String key : keys) {
            // An empty key is skipped: indexOf("") would return the same index forever, since the
            // next search would start at index + 0.
            if (isEmpty(key)) {
                continue;
            }
            int index = text.indexOf(key);
            while (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: key "aa" in "aaa"
                // colours only characters 0 to 2.
                index = text.indexOf(key, index + key.length());
            }
        }
        return builder;
    }
}
