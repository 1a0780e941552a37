/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's scripts, which can't be had here: there
 * is no script engine, so each line for the scripts is logged, and a run shows what they receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
