/*
 * Stand-in for the billing service, which no registry here serves and which is not rebuilt: it
 * takes no payment. Every purchase answers unpaid (-18003), posted on the main thread, unless a
 * test has set another answer with setPayResult.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static int payResult = -18003;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** For tests only: the code that the next purchases answer. */
    public static void setPayResult(int code) {
        payResult = code;
    }

    public void requestPermission(Activity activity) {
        Log.d(TAG, "requestPermission " + activity.getClass().getName());
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        Log.d(TAG, "miUniPay " + buyInfo);
        final int code = payResult;
        // Unlike the SDK, the activity goes unused and no payment screen opens; the answer is
        // fixed when called.
        new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(code));
    }
}
