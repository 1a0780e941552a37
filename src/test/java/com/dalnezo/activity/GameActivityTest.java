/*
 * Launches GameActivity under Robolectric and checks its work through logs. Lines under the
 * AdService tag show which position IDs were loaded, shown as banners or played. Lines under the
 * Cocos2dxJavascriptJavaBridge tag are what reached the scripts. AdStrategy is one process-wide
 * object filled at startup, so each test sets the strategy it needs with strategy() after
 * launching.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnezo.R;
import com.dalnezo.common.utils.SPUtils;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.a.AdStrategy;
import com.dalnezo.sdk.b.AdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The scripts' jobs, each through GameActivity as Android starts it. Ads are seen as what the ad
 * service is asked to show; script answers as the lines that reach the engine's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static final String SCRIPTS = "Cocos2dxJavascriptJavaBridge";
    /**
     * Expected shown() lines: "banner " or "play " followed by the position ID.
     */
    private static final String BANNER = "banner YOUR_AD_POS_ID_1";
    private static final String INTERSTITIAL = "play YOUR_AD_POS_ID_2";
    private static final String FULL_SCREEN = "play YOUR_AD_POS_ID_3";

    private ActivityController<GameActivity> launch() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Reset after setup, so each test's next native show starts at the first ID, whatever
        // values earlier launches or tests left in the public counters.
        AdSdk.nativeBannerIndex = 0;
        AdSdk.nativeInterstitialIndex = 0;
        // Clearing drops the start, preload and resume lines, so shown() reports only what the
        // test itself triggers.
        ShadowLog.clear();
        return game;
    }

    private static void strategy(String json) throws Exception {
        AdStrategy.getInstance().update(new JSONObject(json));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** What the ad service was asked to show since the last look: "banner ID" or "play ID". */
    private static List<String> shown() {
        List<String> shown = new ArrayList<>(logs("AdService"));
        // Only show requests are kept; clearing afterwards means the next call returns only newer
        // ones.
        shown.removeIf(line -> !line.startsWith("banner ") && !line.startsWith("play "));
        ShadowLog.clear();
        return shown;
    }

    private static List<String> interstitials(int calls) {
        for (int call = 0; call < calls; call++) {
            GameActivity.showInterstitialAd("");
            // Idling after each call runs the posted ad events before the next call, so each ad
            // has closed before another is asked for.
            idle();
        }
        return shown();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startInitsTheSdkWithTheChannelStrategyAndPreloadsEveryKind() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Setup is expected to request permissions, start AdService for the YZY channel and take
        // banner strategy 2 from its answer.
        assertTrue(logs("MiCommplatform").contains("requestPermission " + GameActivity.class.getName()));
        assertTrue(logs("AdService").contains("start YZY"));
        assertEquals(2, AdStrategy.getInstance().getBannerStrategy());
        assertEquals(10, logs("AdService").stream().filter(line -> line.startsWith("load ")).count());
        assertTrue(logs("AdService").contains("resume " + GameActivity.class.getName()));

        GameActivity.showBannerAd();
        game.pause();
        assertTrue(logs("AdService").contains("pause " + GameActivity.class.getName()));
        game.stop().destroy();
        assertEquals(0, content(game.get()).getChildCount());
    }

    @Test
    public void settingsForTheScripts() throws Exception {
        launch();
        assertEquals(180, new JSONObject(GameActivity.getSDKConf()).getInt("scene_interstitial_stay_time"));
        // Gather is on under the startup strategy; show_gather 2 turns it off, because only 1
        // means show.
        assertTrue(GameActivity.isShowGather());
        strategy("{\"show_gather\": 2}");
        assertFalse(GameActivity.isShowGather());
    }

    @Test
    public void bannerFollowsEachStrategyOneAtATime() throws Exception {
        GameActivity activity = launch().get();
        // The channel's strategy: template first; a template not yet reloaded falls back to native.
        GameActivity.showBannerAd();
        // There is no idle between the two calls, so the template ID's reload is still unanswered
        // when the second call runs.
        GameActivity.showBannerAd();
        assertEquals(List.of(BANNER, "banner YOUR_NATIVE_BANNER_POS_ID_1"), shown());
        assertEquals(1, content(activity).getChildCount());
        idle();

        strategy("{\"banner_strategy\": 1}");
        GameActivity.showBannerAd();
        // Native-first now takes the second native ID, because the first was used above.
        assertEquals(List.of("banner YOUR_NATIVE_BANNER_POS_ID_2"), shown());

        strategy("{\"banner_strategy\": 3}");
        GameActivity.showBannerAd();
        GameActivity.showBannerAd();
        List<String> roundRobin = shown();
        assertEquals(2, roundRobin.size());
        assertTrue(roundRobin.contains(BANNER) && roundRobin.contains("banner YOUR_NATIVE_BANNER_POS_ID_3"));

        GameActivity.closeBannerAd();
        assertEquals(0, content(activity).getChildCount());
    }

    @Test
    public void noBannerWithin30SecondsOfTheUsersCloseEvenAfterARestart() throws Exception {
        GameActivity activity = launch().get();
        strategy("{}");
        GameActivity.showBannerAd();
        assertEquals(List.of(BANNER), shown());
        // The placeholder box's child 1 is its close button; clicking it runs the close handler as
        // a user would.
        ViewGroup banner = (ViewGroup) content(activity).getChildAt(0);
        ((Button) banner.getChildAt(1)).performClick();
        assertEquals(0, content(activity).getChildCount());

        // A fresh launch acts as a restart; the close time survives it because SPUtils keeps it in
        // SharedPreferences.
        launch();
        strategy("{}");
        GameActivity.showBannerAd();
        assertEquals(List.of(), shown());

        // Moving the stored close time 31 seconds back puts it just past the 30-second gap, so the
        // next banner shows. The key must match the one GameActivity writes.
        SPUtils.getInstance().putLong("banner_close_time_millis", System.currentTimeMillis() - 31_000);
        GameActivity.showBannerAd();
        assertEquals(List.of(BANNER), shown());
    }

    @Test
    public void interstitialFollowsEachStrategy() throws Exception {
        launch();
        strategy("{\"interstitial_strategy\": 2}");
        GameActivity.showInterstitialAd("");
        GameActivity.showInterstitialAd("");
        // Template first: the second call, made before idle, finds the template ID unloaded and
        // falls back to the first native interstitial.
        assertEquals(List.of(INTERSTITIAL, "play YOUR_NATIVE_INTERSTITIAL_POS_ID_1"), shown());
        idle();

        strategy("{\"interstitial_strategy\": 1}");
        GameActivity.showInterstitialAd("");
        assertEquals(List.of("play YOUR_NATIVE_INTERSTITIAL_POS_ID_2"), shown());

        strategy("{\"interstitial_strategy\": 3}");
        GameActivity.showInterstitialAd("");
        idle();
        GameActivity.showInterstitialAd("");
        List<String> roundRobin = shown();
        assertTrue(roundRobin.contains(INTERSTITIAL) && roundRobin.contains("play YOUR_NATIVE_INTERSTITIAL_POS_ID_3"));
    }

    @Test
    public void fullScreenVideoOnEveryFthInterstitial() throws Exception {
        launch();
        // With interval 3, one of the three calls becomes a full-screen play. Sorting hides which
        // call it was, and the ID ending in 2 sorts before the one ending in 3.
        strategy("{\"full_screen_open\": 1, \"full_screen_interval\": 3, \"interstitial_strategy\": 2}");
        List<String> shown = interstitials(3);
        shown.sort(null);
        assertEquals(List.of(INTERSTITIAL, INTERSTITIAL, FULL_SCREEN), shown);
    }

    @Test
    public void withoutStrategyOneTemplateInterstitialPerFourCallsOutsideTheGap() throws Exception {
        launch();
        // With every value at 0, one show per four calls would let eight calls show two ads, but
        // the gap blocks the second, so exactly one play is expected.
        strategy("{}");
        // The first one shown is closed at once, so the second falls within 30 seconds.
        assertEquals(List.of(INTERSTITIAL), interstitials(8));
    }

    @Test
    public void rewardVideoAnswersTheScripts() {
        launch();
        GameActivity.showRewardVideoAd("");
        idle();
        assertEquals(List.of("ymsdk.onVideoComplete(true);"), logs(SCRIPTS));

        ShadowLog.clear();
        // Two shows run without an idle between them. The second finds no loaded reward ad and
        // fails at once, so its false line and toast come before the first show's posted events;
        // hence get(0).
        GameActivity.showRewardVideoAd("");
        GameActivity.showRewardVideoAd("");
        idle();
        assertEquals("ymsdk.onVideoComplete(false);", logs(SCRIPTS).get(0));
        assertEquals("视频获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payGoesToBillingAndOnlyUnknownFailuresReachTheScripts() {
        launch();
        GameActivity.payOrderAttachStart();
        assertTrue(logs("a").contains("开始补单"));
        // With the pay result that the finally block below restores, -18003, the failure is only
        // logged under tag "a" and nothing reaches the scripts.
        GameActivity.pay(2);
        idle();
        assertTrue(logs("a").contains("支付失败：-18003"));
        assertEquals(List.of(), logs(SCRIPTS));

        // Any other result reaches the scripts as onPayFailed. finally restores the value even if
        // the pay call throws, so later tests keep it.
        MiCommplatform.setPayResult(-1);
        try {
            GameActivity.pay(3, "金币");
            idle();
        } finally {
            MiCommplatform.setPayResult(-18003);
        }
        assertEquals(List.of("ymsdk.onPayFailed();"), logs(SCRIPTS));
    }

    @Test
    public void quitStampsShowsTheStrategysQuitAdAndExits() throws Exception {
        // Indexed by quit_ad_type: 1 is the native interstitial, 2 the template interstitial and 3
        // the full-screen video. Slot 0 is never read, because the switch-off pass expects
        // nothing.
        String[] quitAds = {INTERSTITIAL, "play YOUR_NATIVE_INTERSTITIAL_POS_ID_1", INTERSTITIAL, FULL_SCREEN};
        for (int type = 0; type <= 3; type++) {
            GameActivity activity = launch().get();
            // Open and type share the loop number except in pass 0, which pairs the switch off
            // with type 2 to show that a type alone shows nothing.
            strategy("{\"quit_ad_open\": " + type + ", \"quit_ad_type\": " + (type == 0 ? 2 : type) + "}");
            GameActivity.quit();
            assertEquals(type == 0 ? List.of() : List.of(quitAds[type]), shown());
            // Quit is expected to record a splash close time and finish the activity, whether or
            // not an ad is shown.
            assertTrue(SPUtils.getInstance().getLong("splash_close_time_millis") > 0);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void privacyPolicyOpensWithItsText() {
        GameActivity activity = launch().get();
        GameActivity.showPrivacyPolicy();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The policy screen is built from the started intent and read down its view tree: content
        // frame, ScrollView, then TextView.
        ScrollView scroll = (ScrollView) content(policy).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void toastVibrationAndGiftCodeAnswers() {
        GameActivity activity = launch().get();
        GameActivity.showToast("");
        assertEquals(0, ShadowToast.shownToastCount());
        GameActivity.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        GameActivity.vibrateShort();
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

        GameActivity.onCheckGiftCodeSuccess();
        idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        GameActivity.onCheckGiftCodeFailed();
        idle();
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("ymsdk._onCheckGiftCode(true);", "ymsdk._onCheckGiftCode(false);"), logs(SCRIPTS));
    }
}
