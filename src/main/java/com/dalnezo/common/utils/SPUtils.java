/*
 * Keeps long values in the private SharedPreferences file "dalnezo". getInstance returns null
 * until init has run, and each init replaces the held instance.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的时间等长整数，重启后仍在
 */
public class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences("dalnezo", Context.MODE_PRIVATE);
    }

    /**
     * 由 SDK 初始化传入应用的 Context
     */
    public static void init(Context context) {
        // The application Context is held instead of the passed one, so the static instance does
        // not keep an Activity alive.
        instance = new SPUtils(context.getApplicationContext());
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 没有保存过时为 0
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }
}
