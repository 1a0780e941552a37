/*
 * AdSdk calls b(String) when no ad is loaded, and otherwise a() and then d().
 */
package com.dalnezo.sdk.a.a;

/**
 * 全屏视频广告回调
 */
public interface FullScreenVideoAdListener {
    /** 展示 */
    void a();

    void a(String s);

    void b();

    /** 失败 */
    void b(String s);

    void c();

    /** 关闭 */
    void d();

    void e();
}
