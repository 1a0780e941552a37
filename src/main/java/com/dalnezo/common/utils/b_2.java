/*
 * Thin wrappers over Android Log: a logs at debug level and b logs at error level.
 */
package com.dalnezo.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class b_2 {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
