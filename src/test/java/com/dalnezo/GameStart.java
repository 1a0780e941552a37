/*
 * Launches GameActivity under Robolectric, then invokes its non-private static methods in the
 * order the calls property names them. It prints each call, its return value, and any toast,
 * vibration or started activity the call causes. After every call the main looper is drained, so
 * posted work has run before those effects are read. At the end the activity is paused, stopped
 * and destroyed.
 */
package com.dalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.dalnezo.activity.GameActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start: Android launches GameActivity, then this plays the game scripts' part, calling the
 * static methods of GameActivity named in -Dcalls, as "name arg arg;name ...". Runs only when named:
 * mvn test -Dtest=GameStart -Dcalls="showBannerAd;pay 2;showToast 你好"
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /**
     * Count of toasts already printed, so only a newer toast is reported after a call.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Routes Log output to stdout for the run; it is nulled at the end so later tests in the
        // JVM do not inherit it.
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // An unset property yields one blank entry, which isBlank skips, as it also does for the
        // empty segment in "pay 2;;showBannerAd".
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.isBlank()) {
                call(call.trim().split("\\s+"));
            }
        }
        game.pause().stop().destroy();
        ShadowLog.stream = null;
    }

    private void call(String[] words) throws Exception {
        for (Method method : GameActivity.class.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            // The first declared method that has this name and argument count and is static and
            // not private is used, so overloads are told apart only by arity.
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1
                    && Modifier.isStatic(modifiers) && !Modifier.isPrivate(modifiers)) {
                Object[] args = new Object[words.length - 1];
                for (int k = 0; k < args.length; k++) {
                    // int parameters are parsed, so "pay 2" passes Integer 2; all other parameters
                    // get the word as a String, and a non-number given for an int throws
                    // NumberFormatException.
                    args[k] = method.getParameterTypes()[k] == int.class ? Integer.valueOf(words[k + 1]) : words[k + 1];
                }
                System.out.println("> " + String.join(" ", words));
                // Needed because this class is in another package, where package-private and
                // protected methods would fail the reflection access check.
                method.setAccessible(true);
                Object result = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("returns " + result);
                }
                shadowOf(Looper.getMainLooper()).idle();
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                ShadowVibrator vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));
                if (vibrator.isVibrating()) {
                    System.out.println("vibrate: " + vibrator.getMilliseconds() + " ms");
                    ShadowVibrator.reset();
                }
                Intent started;
                // Every activity queued by this call is built and set up, so its title can be
                // printed.
                while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity shown = Robolectric.buildActivity(type, started).setup().get();
                    System.out.println("started: " + type.getName() + " \"" + shown.getTitle() + "\"");
                }
                return;
            }
        }
        throw new IllegalArgumentException("GameActivity has no static method " + words[0] + " with "
                + (words.length - 1) + " arguments");
    }
}
