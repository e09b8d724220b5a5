/*
 * Parses strings into int, double or float after trimming them, and falls back to a default
 * instead of throwing.
 */
package com.elrenor.ghej.utils;

/**
 * 字符串转数字，null或格式错误时返回默认值（默认0）
 */
public class NumberUtil {

    public static int getInteger(String value) {
        return getInteger(value, 0);
    }

    public static int getInteger(String value, int defaultValue) {
        try {
            // trim() on null throws NullPointerException and bad text throws
            // NumberFormatException; catching RuntimeException handles both. For example, " 42 "
            // gives 42 and "4.2" gives the default.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double getDouble(String value) {
        return getDouble(value, 0);
    }

    public static double getDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Has no overload with a default; null or bad text always gives 0.
     */
    public static float getFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
