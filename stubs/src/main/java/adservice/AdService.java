/*
 * Stand-in for the ad network and the ad-strategy server, which can't be had here and are not
 * rebuilt. start answers a channel's strategy from strategy.json beside this class, or none; a load
 * fills any non-empty position ID; a banner is a plain placeholder box; a full-screen ad plays to
 * its end at once. Every answer is posted on the main thread; nothing fails at random or by time.
 */
package adservice;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdService {

    private static final String TAG = "AdService";

    public interface Load {
        void loaded(String id);

        void failed(String id, String message);
    }

    /** The channel's strategy, or null when the server has none for it. */
    public static JSONObject start(String channel) throws IOException, JSONException {
        Log.d(TAG, "start " + channel);
        try (InputStream in = AdService.class.getResourceAsStream("strategy.json")) {
            if (in == null) {
                return null;
            }
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject(channel);
        }
    }

    public static void load(final String id, final Load listener) {
        Log.d(TAG, "load " + id);
        post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.failed(id, "no ad for an empty position id");
            } else {
                listener.loaded(id);
            }
        });
    }

    /** A placeholder banner: the word 广告 and a 关闭 control that closes it as the user would. */
    public static View banner(Context context, String id, View.OnClickListener close) {
        Log.d(TAG, "banner " + id);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0x1e, 0x56, 0x9b));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        Button closeButton = new Button(context);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(close);
        box.addView(word);
        box.addView(closeButton);
        return box;
    }

    /** Plays a full-screen ad to its end: each event is posted once the one before it has run. */
    public static void play(String id, Runnable... events) {
        Log.d(TAG, "play " + id);
        next(events, 0);
    }

    public static void resume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void pause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    private static void next(final Runnable[] events, final int index) {
        if (index < events.length) {
            post(() -> {
                events[index].run();
                next(events, index + 1);
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
