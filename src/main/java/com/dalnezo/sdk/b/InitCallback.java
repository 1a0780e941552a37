package com.dalnezo.sdk.b;

/**
 * SDK 初始化结果
 */
public interface InitCallback {
    /** 成功 */
    void a();

    /** 失败 */
    void a(String s);
}
