package com.dalnezo.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class a_2 {

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
