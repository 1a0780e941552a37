/*
 * Wraps AdService behind static load and show methods for each ad kind, and tracks in LOADED which
 * position IDs have finished loading. A show reaches AdService only if it can remove its ID from
 * LOADED, so each successful load allows one show. Native shows reload their ID right after; other
 * kinds need a new load call. init must run first, because it sets up SPUtils and fills
 * AdStrategy. All state is static and shared by the whole process.
 */
package com.dalnezo.sdk.b;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnezo.SdkConfig;
import com.dalnezo.common.utils.SPUtils;
import com.dalnezo.common.utils.b_2;
import com.dalnezo.sdk.a.AdStrategy;
import com.dalnezo.sdk.a.a.BannerAdListener;
import com.dalnezo.sdk.a.a.FullScreenVideoAdListener;
import com.dalnezo.sdk.a.a.InterstitialAdListener;
import com.dalnezo.sdk.a.a.RewardVideoAdListener;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import adservice.AdService;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK：初始化、加载与展示都经过广告服务。每个加载好的广告只展示一次；展示在 UI 线程进行。
 */
public class AdSdk {

    private static final String TAG = "AdSdk";
    private static final String NOT_LOADED = "广告未加载：";
    /** 已加载、尚未展示的广告位 ID */
    private static final Set<String> LOADED = new HashSet<>();
    /** 屏幕上唯一的 Banner */
    private static View banner;
    /** 下一个原生 Banner 的序号 */
    public static int nativeBannerIndex;
    /** 下一个原生插屏的序号 */
    public static int nativeInterstitialIndex;

    /**
     * 初始化：启动广告服务，按本渠道的策略填入广告策略
     */
    public static void init(Activity activity, AdParam param, InitCallback listener) {
        // SPUtils is set up first, so it is usable even when AdService.start fails and init
        // returns early.
        SPUtils.init(activity);
        JSONObject strategy;
        try {
            // Runs on the calling thread. An IOException or JSONException ends init through
            // listener.a(String) and leaves AdStrategy with its earlier values.
            strategy = AdService.start(SdkConfig.Channel.NAME);
        } catch (IOException | JSONException ex) {
            b_2.b(TAG, "SDK 初始化失败：" + ex.getMessage());
            listener.a(ex.getMessage());
            return;
        }
        // A null answer becomes an empty object, so update sets every field to 0.
        AdStrategy.getInstance().update(strategy != null ? strategy : new JSONObject());
        listener.a();
    }

    /** 加载原生 Banner */
    public static void loadNativeBanner(Activity activity, AdParam param) {
        for (String id : param.nativeBannerIds) {
            load(id);
        }
    }

    /** 加载 Banner */
    public static void loadBanner(Activity activity, AdParam param) {
        load(param.bannerId);
    }

    /** 加载原生插屏 */
    public static void loadNativeInterstitial(Activity activity, AdParam param) {
        for (String id : param.nativeInterstitialIds) {
            load(id);
        }
    }

    /** 加载插屏 */
    public static void loadInterstitial(Activity activity, AdParam param) {
        load(param.interstitialId);
    }

    /** 加载全屏视频 */
    public static void loadFullScreenVideo(Activity activity, AdParam param) {
        load(param.fullScreenId);
    }

    /** 加载激励视频 */
    public static void loadRewardVideo(Activity activity, AdParam param) {
        load(param.rewardId);
    }

    /** 展示 Banner */
    public static void showBanner(Activity activity, AdParam param, BannerAdListener listener) {
        activity.runOnUiThread(() -> addBanner(activity, param.bannerId,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, param.gravity, listener));
    }

    /** 展示第 index 个原生 Banner，随后重新加载它 */
    public static void showNativeBanner(Activity activity, AdParam param, int index, BannerAdListener listener) {
        // The ID is picked on the calling thread, so a bad index throws IndexOutOfBoundsException
        // there, before anything is posted.
        String id = param.nativeBannerIds.get(index);
        activity.runOnUiThread(() -> {
            addBanner(activity, id, param.nativeBannerWidth, param.nativeBannerHeight, param.gravity, listener);
            // The reload runs even when addBanner failed for lack of a loaded ID, so the same
            // index may succeed on a later call.
            load(id);
        });
    }

    /** 展示插屏 */
    public static void showInterstitial(Activity activity, AdParam param, InterstitialAdListener listener) {
        activity.runOnUiThread(() -> play(param.interstitialId, listener::b, listener::a, listener::c));
    }

    /** 展示第 index 个原生插屏，随后重新加载它 */
    public static void showNativeInterstitial(Activity activity, AdParam param, int index, InterstitialAdListener listener) {
        String id = param.nativeInterstitialIds.get(index);
        activity.runOnUiThread(() -> {
            play(id, listener::b, listener::a, listener::c);
            load(id);
        });
    }

    /** 展示全屏视频 */
    public static void showFullScreenVideo(Activity activity, AdParam param, FullScreenVideoAdListener listener) {
        activity.runOnUiThread(() -> play(param.fullScreenId, listener::b, listener::a, listener::d));
    }

    /** 展示激励视频：展示 a()，获得奖励 e()，关闭 d()；失败 a(String) */
    public static void showRewardVideo(Activity activity, AdParam param, RewardVideoAdListener listener) {
        // listener::a appears twice: as the Consumer<String> it resolves to a(String) for failure,
        // and as a Runnable it resolves to a() for the show event.
        activity.runOnUiThread(() -> play(param.rewardId, listener::a, listener::a, listener::e, listener::d));
    }

    /** 移除 Banner */
    public static void closeBanner(Activity activity) {
        activity.runOnUiThread(AdSdk::removeBanner);
    }

    /** 退出游戏 */
    public static void exitGame(Activity activity) {
        b_2.a(TAG, "退出游戏");
        activity.finish();
    }

    /** 页面销毁：移除 Banner，丢弃已加载的广告 */
    public static void destroy(Activity activity) {
        // Unlike closeBanner, this removes the banner on the calling thread. Clearing LOADED means
        // every ad must load again before it can show.
        removeBanner();
        LOADED.clear();
    }

    /** 游戏回到前台 */
    public static void onResume(Context context) {
        AdService.resume(context);
    }

    /** 游戏进入后台 */
    public static void onPause(Context context) {
        AdService.pause(context);
    }

    private static void load(String id) {
        // Success only adds the ID to LOADED. A failure is logged and the ID stays absent, so the
        // next show reports it as not loaded. Two loads before one show still allow just one show,
        // since LOADED is a set.
        AdService.load(id, new AdService.Load() {
            @Override
            public void loaded(String id) {
                LOADED.add(id);
            }

            @Override
            public void failed(String id, String message) {
                b_2.b(TAG, "广告加载失败：" + id + ", " + message);
            }
        });
    }

    private static void addBanner(Activity activity, String id, int width, int height, int gravity, BannerAdListener listener) {
        // Removing the ID uses up the load; if the ID was absent, listener.b gets the failure and
        // the screen is left unchanged.
        if (!LOADED.remove(id)) {
            listener.b(NOT_LOADED + id);
            return;
        }
        // Any earlier banner is removed first, so the content frame holds at most one banner from
        // this class.
        removeBanner();
        // The close handler clears the banner before reporting the user close through c().
        banner = AdService.banner(activity, id, view -> {
            removeBanner();
            listener.c();
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner, new FrameLayout.LayoutParams(width, height, gravity));
        listener.a();
    }

    private static void removeBanner() {
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
        }
    }

    /** 已加载则播放到结束，依次发出 events；否则回调失败 */
    private static void play(String id, Consumer<String> failed, Runnable... events) {
        // remove succeeds once per load, so playing the same ID again without a new load goes to
        // failed.
        if (LOADED.remove(id)) {
            AdService.play(id, events);
        } else {
            failed.accept(NOT_LOADED + id);
        }
    }
}
