/*
 * Stand-in for the billing service's payment callback, which no registry here serves.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int errorCode);
}
