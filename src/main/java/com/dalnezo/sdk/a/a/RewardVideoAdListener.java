/*
 * AdSdk calls a(String) when no ad is loaded, and otherwise a(), e() and d() in that order.
 */
package com.dalnezo.sdk.a.a;

/**
 * 激励视频广告回调
 */
public interface RewardVideoAdListener {
    /** 展示 */
    void a();

    /** 失败 */
    void a(String s);

    void b();

    void c();

    /** 关闭 */
    void d();

    /** 获得奖励 */
    void e();

    void f();
}
