/*
 * A thin wrapper around one shared Gson instance that converts objects to JSON and back. Every
 * method catches any RuntimeException, logs it under TAG and returns null. Callers therefore see
 * null for bad input as well as for empty input, never an exception.
 */
package com.elrenor.ghej.common.parse;

import com.google.gson.Gson;
import com.elrenor.ghej.common.log.LogUtils;

import java.lang.reflect.Type;

public class JsonUtil {

    private static final String TAG = JsonUtil.class.getSimpleName();

    private static final Gson GSON = new Gson();

    public static String encode(Object data) {
        String ret = null;
        try {
            ret = GSON.toJson(data);
        } catch (RuntimeException exception) {
            LogUtils.e(TAG, exception);
        }
        return ret;
    }

    public static <T> T decode(String data, Class<T> clazz) {
        T ret = null;
        try {
            ret = GSON.fromJson(data, clazz);
        } catch (RuntimeException exception) {
            LogUtils.e(TAG, exception);
        }
        return ret;
    }

    public static <T> T decode(String data, Type type) {
        T ret = null;
        try {
            ret = GSON.fromJson(data, type);
        } catch (RuntimeException exception) {
            LogUtils.e(TAG, exception);
        }
        return ret;
    }

    /**
     * This converts an already-parsed object, such as a map, into the given type by encoding it
     * and decoding it again. A String argument binds to decode(String, Type) instead, because that
     * overload is more specific.
     */
    public static <T> T decode(Object data, Type type) {
        T ret = null;
        try {
            String json = GSON.toJson(data);
            ret = GSON.fromJson(json, type);
        } catch (RuntimeException exception) {
            LogUtils.e(TAG, exception);
        }
        return ret;
    }

}
