/*
 * Formats dates as text with SimpleDateFormat in the device's default locale. Every overload ends
 * in format(date, pattern), so a null date always gives "".
 */
package com.milavan.commonsharelibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** A null date gives "". */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A pattern that SimpleDateFormat can't parse makes its constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String formatTime(Date date) {
        return format(date, TIME_PATTERN);
    }

    public static String formatTime(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Today as yyyyMMdd. */
    public static String getNowTime() {
        // Uses the device clock and the default time zone.
        return format(new Date(), "yyyyMMdd");
    }
}
