/*
 * Stores and reads simple values in one private preferences file through the application context,
 * choosing the typed accessor from the runtime type of the value or default. put and get must
 * agree on type for each key: a value stored as an Integer has to be read back with an Integer
 * default. Writes use apply, which updates memory at once and persists in the background.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.yang.base.base.BaseApp;

/**
 * SharedPreferences 工具，使用 BaseApp 的 Context。按默认值的类型存取。
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return BaseApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is saved as its toString, e.g. a Double 1.5 becomes "1.5"; a null
            // value clears the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of any other type, such as a Double, fails this cast with ClassCastException;
        // a null default returns null when the key is absent.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
