/*
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here: a plain Activity with no
 * GL surface and no game. There is no GL thread either, so runOnGLThread queues its task on the UI
 * thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
