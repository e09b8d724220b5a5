/*
 * Stores and reads simple typed values in one private preferences file. The read path picks the
 * typed getter from the runtime class of the default, and the write path picks the typed putter
 * from the runtime class of the value. A key must be read with the same type it was written with.
 */
package com.elrenor.ghej.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrenor.ghej.common.constants.GlobalConstant;

/**
 * 读写SharedPreferences（文件GlobalConstant.SharedPreferenceConstant.PREFERENCE_NAME），
 * 值的类型由默认值/写入值决定：String、Integer、Boolean、Float、Long；写入null删除该项
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(GlobalConstant.SharedPreferenceConstant.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default decides the getter. For example, passing 0 autoboxes to Integer and calls
     * getInt, and passing 0L calls getLong.
     */
    public static Object getSharedPreferences(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String default, or a null default, ends here and reads the value as a string; a null
        // default gives null for a missing key.
        return sp.getString(key, (String) defaultValue);
    }

    public static void setSharedPreferences(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any type not matched above, such as a Double, is stored as its toString() text and
            // must then be read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply() commits to memory at once and writes to disk in the background, so a read right
        // after it already sees the new value.
        editor.apply();
    }
}
