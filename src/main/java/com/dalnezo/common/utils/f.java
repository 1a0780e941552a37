package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的时间等长整数，重启后仍在
 */
public class f {

    private static f instance;
    private final SharedPreferences preferences;

    private f(Context context) {
        preferences = context.getSharedPreferences("dalnezo", Context.MODE_PRIVATE);
    }

    /**
     * 由 SDK 初始化传入应用的 Context
     */
    public static void a(Context context) {
        instance = new f(context.getApplicationContext());
    }

    public static f a() {
        return instance;
    }

    public void a(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 没有保存过时为 0
     */
    public long a(String key) {
        return preferences.getLong(key, 0);
    }
}
