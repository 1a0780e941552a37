/*
 * AdSdk calls b(String) when no ad is loaded, and otherwise a() and then c().
 */
package com.dalnezo.sdk.a.a;

/**
 * 插屏广告回调
 */
public interface InterstitialAdListener {
    /** 展示 */
    void a();

    void a(String s);

    void b();

    /** 失败 */
    void b(String s);

    /** 用户关闭 */
    void c();
}
