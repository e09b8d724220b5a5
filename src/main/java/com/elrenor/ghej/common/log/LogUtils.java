/*
 * Thin wrappers over android.util.Log that replace each {} in the message, from left to right,
 * with the next argument.
 */
package com.elrenor.ghej.common.log;

import android.util.Log;

/**
 * 日志：消息中的{}依次替换为参数
 */
public class LogUtils {

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void e(String tag, Throwable throwable) {
        // The message is the throwable's toString, and the stack trace is logged with it.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    private static String format(String format, Object... args) {
        // With no arguments the format is logged as it is, and a null format logs the text null.
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            // Extra arguments are dropped and extra {} stay as written; for example "a {} b {}"
            // with the single argument 1 gives "a 1 b {}".
            int index = format.indexOf("{}", start);
            if (index < 0) {
                break;
            }
            builder.append(format, start, index).append(arg);
            start = index + 2;
        }
        builder.append(format.substring(start));
        return builder.toString();
    }
}
