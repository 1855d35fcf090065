/*
 * Static date helpers that parse two strings with a caller-given SimpleDateFormat pattern and
 * return their difference in whole hours or days, or format the current time.
 */
package com.milavan.cainiaostation.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static long oneDayMillis = 24 * 60 * 60 * 1000;
    private static long oneHourMillis = 60 * 60 * 1000;
    private static long oneMinuteMillis = 60 * 1000;

    public static long getBetweenDateHour(String newTime, String oldTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long hour = 0;
        try {
            java.util.Date now = sdf.parse(newTime);
            java.util.Date date = sdf.parse(oldTime);
            // Integer division truncates toward zero: 90 minutes apart gives 1, and newTime
            // earlier than oldTime gives a negative value; a parse error returns 0 after printing
            // the stack trace.
            hour = (now.getTime() - date.getTime()) / oneHourMillis;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hour;
    }

    /**
     * 计算两时间相隔天数
     *
     * @param newTime 较大的时间
     * @param oldTime 较小的时间
     * @param format  时间格式
     */
    public static long getBetweenDate(String newTime, String oldTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long days = 0;
        try {
            java.util.Date now = sdf.parse(newTime);
            java.util.Date date = sdf.parse(oldTime);
            // Same rules in days: 47 hours apart gives 1.
            days = (now.getTime() - date.getTime()) / oneDayMillis;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * 获取当前时间 并按格式返回
     */
    public static String getNowDataStr(String format) {
        // Each call makes its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String now = sdf.format(new Date(System.currentTimeMillis()));
        return now;
    }

}
