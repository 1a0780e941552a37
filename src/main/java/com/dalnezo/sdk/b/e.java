/*
 * An enum with one constant, YZY, so values() always has length one.
 */
package com.dalnezo.sdk.b;

/**
 * 渠道
 */
public enum e {
    YZY
}
