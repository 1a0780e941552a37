/*
 * AdSdk calls a() on show, b(String) on failure and c() on close.
 */
package com.dalnezo.sdk.a.a;

/**
 * Banner 广告回调
 */
public interface BannerAdListener {
    /** 展示 */
    void a();

    void a(String s);

    void b();

    /** 失败 */
    void b(String s);

    /** 用户关闭 */
    void c();
}
