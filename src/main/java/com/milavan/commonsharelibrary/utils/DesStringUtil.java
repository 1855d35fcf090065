/*
 * Masks a string by keeping its first and last characters and replacing everything between with
 * "*". For example, main prints "h*********d" for "hello world".
 */
package com.milavan.commonsharelibrary.utils;

public class DesStringUtil {

    private static final String DES_SYMBOL = "*";

    public static void main(String[] arg) {
        System.out.println(desensitization("hello world"));
    }

    public static String desensitization(String param) {
        // Blank or single-character input is returned as is.
        if (StringUtil.isBlank(param) || param.length() == 1) {
            return param;
        }
        StringBuilder stringBuilder = new StringBuilder(param);
        int desCount = param.length() - 2;
        // The count is clamped to at least 1, so for "ab" it becomes 1 and replace(1, 2, "*")
        // gives "a*", masking the last character too.
        desCount = clap(desCount, 1, param.length());
        stringBuilder.replace(1, desCount + 1, desSymbol(desCount));
        return stringBuilder.toString();
    }

    private static String desSymbol(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append(DES_SYMBOL);
        }
        return stringBuilder.toString();
    }

    private static int clap(int param, int min, int max) {
        int result = param;
        if (param > max) {
            result = max;
        } else if (param < min) {
            result = min;
        }
        return result;
    }
}
