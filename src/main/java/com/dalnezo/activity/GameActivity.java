/*
 * Native side of a Cocos2d-x game, exposing static entry points for feature flags, SDK settings,
 * ads, payment, toasts and vibration. onCreate must run first: it stores the activity in
 * mActivity, builds the shared adParam and native position-id lists, and starts AdSdk, whose init
 * callback preloads every ad kind. The show methods choose between native and template ad variants
 * from AdStrategy values, using static counters to alternate or space them out, and time gaps
 * stored in SPUtils to throttle template ads. Results go back to the script by running evalString
 * on the GL thread.
 */
package com.dalnezo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.dalnezo.common.utils.b_2;
import com.dalnezo.common.utils.SPUtils;
import com.dalnezo.common.utils.ScreenUtils;
import com.dalnezo.common.utils.ToastUtils;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.a.a.BannerAdListener;
import com.dalnezo.sdk.a.a.FullScreenVideoAdListener;
import com.dalnezo.sdk.a.a.InterstitialAdListener;
import com.dalnezo.sdk.a.a.RewardVideoAdListener;
import com.dalnezo.sdk.a.AdStrategy;
import com.dalnezo.sdk.a.BannerStrategy;
import com.dalnezo.sdk.a.InterstitialStrategy;
import com.dalnezo.sdk.b.AdSdk;
import com.dalnezo.sdk.b.InitCallback;
import com.dalnezo.sdk.b.AdParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are static and shared by every entry point, so they point at whichever instance last
 * ran onCreate.
 */
public class GameActivity extends Cocos2dxActivity {

    private static final String TAG = "a";
    /**
     * Set in onCreate; every static method that uses it throws NullPointerException if called
     * before that.
     */
    private static GameActivity mActivity;
    private static AdParam adParam;
    /**
     * Filled in onCreate with three ids each; their sizes bound the rotating AdSdk native indices.
     */
    private static List<String> nativeBannerAdPosIds;
    private static List<String> nativeInterstitialAdPosIds;
    private static int gameCollectionId = 1;
    private static Vibrator myVibrator;
    /**
     * Indexed by goodsId - 1, so only goodsId 1 to 4 are valid; 0 or 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String[] mPayCode = {"yysc01","yysc02","yysc03","yysc04"};
    private static int mPayId = 1;
    /**
     * Reset to false at the start of each reward video and set to true only by that video's
     * listener e(); onSendReward reports it.
     */
    private static boolean isSendRewarded = false;
    /**
     * Starts at 0, so the first call on the fallback interstitial path shows an ad and then only
     * every fourth call does (counts 0, 4, 8).
     */
    private static int interstitialDivideCount = 0;
    /**
     * Starts at 1, so round-robin interstitials begin with the native variant (odd count), then
     * the template one.
     */
    private static int nativeInterstitialDivideCount = 1;
    private static int nativeBannerDivideCount = 1;
    /**
     * Starts at 1, so with an interval of 4 the full-screen video comes on the 4th, 8th and later
     * calls.
     */
    private static int fullScreenDivideCount = 1;
    /**
     * Both retry counters are reset at the start of each show request and allow the native
     * fallback only for the first three listener b(String) calls after it.
     */
    private static int bannerErrorRetryCount = 0;
    private static int interstitialErrorRetryCount = 0;

    public static boolean buydnuGlobalData() {
        return false;
    }

    // 关闭 Banner 广告
    public static void closeBannerAd() {
        b_2.a(TAG, "关闭Banner");
        AdSdk.closeBanner(mActivity);
    }

    public static void closeFloatIconAd() {

    }

    public static int getLogoIndex() {
        return 2;
    }

    public static int getRewardType() {
        return 0;
    }

    /**
     * Every value is a boolean or an int under a non-null key, so put does not throw here and the
     * returned string always holds all seven keys.
     */
    public static String getSDKConf() {
        JSONObject sdkConf = new JSONObject();
        try {
            sdkConf.put("scene_interstitial_show", false);
            sdkConf.put("scene_interstitial_stay_time", 180);
            sdkConf.put("scene_interstitial_task_show_time", 30);
            sdkConf.put("scene_interstitial_delay_show_time", 500);
            sdkConf.put("scene_banner_refresh_interval_time", 0);
            sdkConf.put("scene_float_icon_delay_show_time", 0);
            sdkConf.put("scene_float_icon_refresh_interval_time", 0);
        } catch (JSONException e) {
            b_2.b(TAG, e.getMessage());
        }
        return sdkConf.toString();
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        return "";
    }

    public static void initCollection(int collectionId) {
        gameCollectionId = collectionId;
        b_2.a(TAG, "合集collectionId=" + collectionId);
    }
    public static String isChangeSplashLogo() {
        return "default";
    }

    public static String isChangeSplashTexture() {
        return "default";
    }

    public static boolean isEasyMode() {
        return false;
    }

    public static boolean isOpenAdCheckbox() {
        return true;
    }

    public static boolean isOpenCollection() {
        return false;
    }

    public static boolean isOpenGiftCode() {
        return false;
    }

    public static boolean isOpenHero() {
        return false;
    }

    public static boolean isOpenShare() {
        return false;
    }

    public static boolean isShowAdButton() {
        return true;
    }

    public static boolean isShowDeathFx() {
        return true;
    }

    public static boolean isShowFeedback() {
        return false;
    }

    /**
     * True only when the strategy value is exactly 1; any other value, 0 included, hides it.
     */
    public static boolean isShowGather() {
        return AdStrategy.getInstance().getShowGather() == 1;
    }

    public static boolean isShowISBN() {
        return false;
    }

    public static boolean isShowLogin() {
        return false;
    }

    public static boolean isShowMoreGame() {
        return false;
    }

    public static boolean isShowPrivacyPolicy() {
        return false;
    }

    public static boolean isShowShopButton() {
        return false;
    }

    public static boolean isShowTrailing() {
        return false;
    }

    /**
     * The toast is posted to the UI thread while the script callback runs on the GL thread, so
     * their order is not fixed; script exceptions are swallowed so they do not reach the GL
     * thread.
     */
    protected static void onCheckGiftCodeFailed() {
        showToast("兑换码无效");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(false);");
                } catch (Exception e) {
                }
            }
        });
    }

    protected static void onCheckGiftCodeSuccess() {
        showToast("兑换成功");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(true);");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 35秒后刷新Banner
     */
    private static void onRefreshBanner() {
        // Each call makes its own Timer that fires once after 35 000 ms; showBannerAd then runs on
        // the timer thread, and cancel() stops the task from running again.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                showBannerAd();
                cancel();
            }
        }, 35 * 1000);
    }

    protected static void onSendReward() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag is read when the runnable runs on the GL thread, not when
                    // onSendReward is called; %b writes it as true or false.
                    Cocos2dxJavascriptJavaBridge.evalString(String.format("ymsdk.onVideoComplete(%b);", isSendRewarded));
                } catch (Exception e) {
                }
            }
        });
    }

    public static void pay(int goodsId) {
        // Goes through the same path as the two-argument form with an empty description.
        pay(goodsId, "");
    }

    /**
     * 开始支付
     */
    public static void pay(int goodsId, String goodsDesc) {
        b_2.b(TAG, "计费点序号:goodsId=" + goodsId + ", goodsDesc=" + goodsDesc);
        // mPayId keeps the last requested goods id, and the product code comes from
        // mPayCode[goodsId - 1].
        mPayId = goodsId;
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A fresh random UUID gives each purchase attempt its own order id, even for repeat buys
        // of the same goods.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setProductCode(mPayCode[mPayId - 1]);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int errorCode) {

                // Only the default branch calls ymsdk.onPayFailed; codes 0, -18006, -18004 and
                // -18003 end without calling the script.
                switch (errorCode) {
                    case 0:
                        b_2.b(TAG, "支付成功");
                        break;
                    case -18006:
                        break;
                    case -18004:
                        break;
                    case -18003:
                        b_2.b(TAG, "支付失败：" + errorCode);
                        break;
                    default:
                        b_2.b(TAG, "支付失败：" + errorCode);
                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk.onPayFailed();");
                                } catch (Exception e) {
                                    b_2.b(TAG, e.getMessage());
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    public static void payOrderAttachStart() {
        b_2.a(TAG, "开始补单");
    }

    public static void quit() {
        // The close time is stored before any quit ad so it is recorded even if the ad or exit
        // calls fail.
        SPUtils.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());

        // Quit ads appear only when getQuitAdOpen is positive; types 1 to 3 pick native, template
        // or full-screen, and other types show nothing. exitGame runs right after the show call
        // either way.
        if (AdStrategy.getInstance().getQuitAdOpen() > 0) {
            switch (AdStrategy.getInstance().getQuitAdType()) {
                case 1:
                    showNativeInterstitialAd();
                    break;
                case 2:
                    showDefaultInterstitialAd(false);
                    break;
                case 3:
                    showFullScreenInterstitialAd();
                    break;
            }
        }
        AdSdk.exitGame(mActivity);
    }

    public static void showBannerAd() {
        // Callers without a position get "BOTTOM".
        showBannerAd("BOTTOM");
    }

    /**
     * 展示Banner广告
     */
    public static void showBannerAd(String banner) {
        b_2.a(TAG, "按广告策略展示Banner广告");

        bannerErrorRetryCount = 0;
        // A positive strategy must match one of the three BannerStrategy values, or nothing is
        // shown; zero or negative falls back to the template banner.
        if (AdStrategy.getInstance().getBannerStrategy() > 0) {
            if (AdStrategy.getInstance().getBannerStrategy() == BannerStrategy.NATIVE_TEMPLATE.getValue()) {
                b_2.a(TAG, "展示Banner广告, 原生为主，模板填充");
                showNativeBannerAd();
            } else if (AdStrategy.getInstance().getBannerStrategy() == BannerStrategy.TEMPLATE_NATIVE.getValue()) {
                b_2.a(TAG, "展示Banner广告, 模板为主，原生填充");
                showDefaultBannerAd();
            } else if (AdStrategy.getInstance().getBannerStrategy() == BannerStrategy.ROUND_ROBIN.getValue()) {
                b_2.a(TAG, "展示Banner广告, 轮循展示");

                // With the counter starting at 1 the order is native, template, native and so on
                // (1 odd, 2 even, 3 odd).
                if (nativeBannerDivideCount % 2 == 0) {
                    showDefaultBannerAd();
                } else {
                    showNativeBannerAd();
                }
                nativeBannerDivideCount++;
            }
        } else {
            showDefaultBannerAd();
        }
    }

    /**
     * 展示默认Banner广告
     */
    private static void showDefaultBannerAd() {
        long bannerCloseTime = SPUtils.getInstance().getLong("banner_close_time_millis");
        // Seconds since the last stored close, with integer division: a close 30.9 s ago gives 30,
        // which fails the > 30 test, so no banner is shown until 31 whole seconds have passed.
        long startTime = (System.currentTimeMillis() - bannerCloseTime) / 1000;
        if (startTime > 30) {
            AdSdk.showBanner(mActivity, adParam, new BannerAdListener() {
                @Override
                public void a() {
                }

                @Override
                public void a(String s) {
                }

                @Override
                public void b() {

                }

                @Override
                public void b(String s) {
                    // Under TEMPLATE_NATIVE the first three b(String) calls also show a native
                    // banner; the counter still grows and the template banner is reloaded every
                    // time.
                    if (bannerErrorRetryCount < 3) {
                        if (AdStrategy.getInstance().getBannerStrategy() == BannerStrategy.TEMPLATE_NATIVE.getValue()) {
                            showNativeBannerAd();
                        }
                    }
                    bannerErrorRetryCount++;
                    AdSdk.loadBanner(mActivity, adParam);
                }

                @Override
                public void c() {
                    // Storing the time here is what the 30-second gate in this method reads on the
                    // next request; the reload prepares the next banner.
                    SPUtils.getInstance().putLong("banner_close_time_millis", System.currentTimeMillis());
                    AdSdk.loadBanner(mActivity, adParam);
                }
            });
        }
    }

    /**
     * 展示默认插屏广告
     */
    private static void showDefaultInterstitialAd(boolean isSpecial) {
        b_2.a(TAG, "展示默认插屏");
        long interstitialCloseTime = SPUtils.getInstance().getLong("interstitial_close_time_millis");
        long interstitialStartTime = (System.currentTimeMillis() - interstitialCloseTime) / 1000;

        // The 30-second gate applies only when isSpecial is true, so only the fallback path is
        // throttled; quit and strategy calls show regardless of the gap.
        if (isSpecial && interstitialStartTime < 30) {
            return;
        }

        AdSdk.showInterstitial(mActivity, adParam, new InterstitialAdListener() {
            @Override
            public void a() {
            }

            @Override
            public void a(String s) {
            }

            @Override
            public void b() {
            }

            @Override
            public void b(String s) {
                // Same limit as the banner: under TEMPLATE_NATIVE the native interstitial is tried
                // on the first three b(String) calls, while the counter and reload always run.
                if (interstitialErrorRetryCount < 3) {
                    if (AdStrategy.getInstance().getInterstitialStrategy() == InterstitialStrategy.TEMPLATE_NATIVE.getValue()) {
                        showNativeInterstitialAd();
                    }
                }
                interstitialErrorRetryCount++;
                AdSdk.loadInterstitial(mActivity, adParam);
            }

            @Override
            public void c() {
                // Feeds the 30-second gate above on the next special request.
                SPUtils.getInstance().putLong("interstitial_close_time_millis", System.currentTimeMillis());
                AdSdk.loadInterstitial(mActivity, adParam);
            }
        });
    }

    public static void showFeedback() {

    }

    public static void showFloatIconAd() {

    }

    /**
     * @Desc 展示插屏视频
     */
    private static void showFullScreenInterstitialAd() {
        b_2.a(TAG, "展示插屏视频");
        // Listener methods b(String) and d() both reload the full-screen video so a later show has
        // content ready.
        AdSdk.showFullScreenVideo(mActivity, adParam, new FullScreenVideoAdListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(String s) {

            }

            @Override
            public void b() {

            }

            @Override
            public void b(String s) {
                AdSdk.loadFullScreenVideo(mActivity, adParam);
            }

            @Override
            public void c() {

            }

            @Override
            public void d() {
                AdSdk.loadFullScreenVideo(mActivity, adParam);
            }

            @Override
            public void e() {

            }
        });
    }

    public static void showInterstitialAd(String adPosId) {
        interstitialErrorRetryCount = 0;
        // Falls back to every fourth call when the server interval is zero or negative. Example:
        // interval 3 gives the strategy path for counts 1 and 2 and the full-screen video at count
        // 3.
        int divideTotal = AdStrategy.getInstance().getFullScreenInterval() > 0 ? AdStrategy.getInstance().getFullScreenInterval() : 4;
        if (AdStrategy.getInstance().getFullScreenOpen() > 0) {
            if ((fullScreenDivideCount % divideTotal) == 0) {
                // 1.全屏视频
                showFullScreenInterstitialAd();
            } else {
                // 2.插屏类型
                showInterstitialByInsertStrategy();
            }
            // The counter only advances while full-screen is enabled, so turning it off freezes
            // the position in the cycle.
            fullScreenDivideCount++;
        } else {
            // 2.插屏类型
            showInterstitialByInsertStrategy();
        }
    }

    private static void showInterstitialByInsertStrategy() {
        b_2.a(TAG, "按广告策略展示插屏广告");

        // Mirrors the banner choice: a positive value must match one of the three
        // InterstitialStrategy values or nothing is shown.
        if (AdStrategy.getInstance().getInterstitialStrategy() > 0) {
            if (AdStrategy.getInstance().getInterstitialStrategy() == InterstitialStrategy.NATIVE_TEMPLATE.getValue()) {
                b_2.a(TAG, "按广告策略展示插屏广告，原生为主，模板填充");
                showNativeInterstitialAd();
            } else if (AdStrategy.getInstance().getInterstitialStrategy() == InterstitialStrategy.TEMPLATE_NATIVE.getValue()) {
                b_2.a(TAG, "按广告策略展示插屏广告，模板为主，原生填充");
                showDefaultInterstitialAd(false);
            } else if (AdStrategy.getInstance().getInterstitialStrategy() == InterstitialStrategy.ROUND_ROBIN.getValue()) {
                b_2.a(TAG, "按广告策略展示插屏广告，轮循展示");

                // Counter starts at 1, so native comes first, then template, alternating.
                if (nativeInterstitialDivideCount % 2 == 0) {
                    showDefaultInterstitialAd(false);
                } else {
                    showNativeInterstitialAd();
                }
                nativeInterstitialDivideCount++;
            }
        } else {
            b_2.a(TAG, "按广告策略展示插屏广告，模板插屏(服务器异常、提测)");
            // Shows on counts 0, 4, 8 and so on, and each shown call also passes the 30-second
            // gate because isSpecial is true.
            if (interstitialDivideCount % 4 == 0) {
                showDefaultInterstitialAd(true);
            }
            interstitialDivideCount++;
        }
    }

    public static void showMoreGame() {

    }

    private static void showNativeBannerAd() {
        // Wraps the shared index back to 0 once it reaches the list size; with three ids the slots
        // go 0, 1, 2, 0.
        if (AdSdk.nativeBannerIndex >= nativeBannerAdPosIds.size()) {
            AdSdk.nativeBannerIndex = 0;
        }
        AdSdk.showNativeBanner(mActivity, adParam, AdSdk.nativeBannerIndex, new BannerAdListener() {
            @Override
            public void a() {
            }

            @Override
            public void a(String s) {

            }

            @Override
            public void b() {
            }

            @Override
            public void b(String s) {

            }

            @Override
            public void c() {
            }
        });
        // Advanced right after the show call returns, not in a listener, so the next request uses
        // the next slot even if this one shows nothing.
        AdSdk.nativeBannerIndex++;
    }

    private static void showNativeInterstitialAd() {
        // Same wrap as the banner index, bounded by the three interstitial ids.
        if (AdSdk.nativeInterstitialIndex >= nativeInterstitialAdPosIds.size()) {
            AdSdk.nativeInterstitialIndex = 0;
        }

        AdSdk.showNativeInterstitial(mActivity, adParam, AdSdk.nativeInterstitialIndex, new InterstitialAdListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(String s) {

            }

            @Override
            public void b() {

            }

            @Override
            public void b(String s) {

            }

            @Override
            public void c() {

            }
        });
        AdSdk.nativeInterstitialIndex++;
    }

    public static void showPrivacyPolicy() {
        Intent intent = new Intent();
        // An explicit intent on mActivity opens PrivacyPolicyActivity on top of the game.
        intent.setClass(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent);
    }

    public static void showRewardVideoAd(String adPosId) {
        b_2.a(TAG, "展示激励视频， adPosId=" + adPosId);
        // Cleared before each show so a reward from an earlier video cannot be reported for this
        // one.
        isSendRewarded = false;
        AdSdk.showRewardVideo(mActivity, adParam, new RewardVideoAdListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(String s) {
                // Tells the script the result (normally false, since e() has not run) and shows a
                // retry toast before reloading.
                onSendReward();
                ToastUtils.show(mActivity, "视频获取失败，请稍后重试");
                AdSdk.loadRewardVideo(mActivity, adParam);
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
                // Reports whatever e() set before this point, then reloads for the next request.
                onSendReward();
                AdSdk.loadRewardVideo(mActivity, adParam);
            }

            @Override
            public void e() {
                isSendRewarded = true;
            }

            @Override
            public void f() {

            }
        });
    }

    public static void showToast(final String message) {
        // Null or empty messages are skipped; others are posted to the UI thread so GL-thread
        // callers can use this method.
        if (!TextUtils.isEmpty(message)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void vibrateShort() {
        // Vibrates for 200 ms through the vibrator looked up in onCreate.
        myVibrator.vibrate(200);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        b_2.a(TAG, "onActivityResult onActivityResult=" + requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 28 and later, lets the layout extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Stored before any SDK call, because the static entry points and the AdSdk calls below
        // read mActivity.
        mActivity = this;
        myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        MiCommplatform.getInstance().requestPermission(mActivity);

        // x is half the screen width and y an eighth of its height; both go into the AdParam
        // builder.
        int x = Math.round(ScreenUtils.getWidth(mActivity) / 2);
        int y = Math.round(ScreenUtils.getHeight(mActivity) / 8);

        // Built before the AdParam builder, which takes both lists; their sizes also bound the
        // index wrap in the native show methods.
        nativeBannerAdPosIds = new ArrayList<>();
        nativeInterstitialAdPosIds = new ArrayList<>();
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_1");
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_2");
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_3");

        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_1");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_2");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_3");

        // 初始化 SDK Android 参数
        adParam = new AdParam.Builder()
                .a(0)
                .b(Gravity.BOTTOM)
                .c(30)
                .d(x)
                .e(y)
                .a("YOUR_AD_POS_ID_1")
                .b("YOUR_AD_POS_ID_2")
                .c("YOUR_AD_POS_ID_3")
                .d("YOUR_AD_POS_ID_4")
                .a(nativeBannerAdPosIds)
                .b(nativeInterstitialAdPosIds)
                .a();

        // SDK 初始化
        AdSdk.init(mActivity, adParam, new InitCallback() {

            // In listener a() all six ad kinds are loaded, so show calls made after it have
            // content to display.
            @Override
            public void a() {
                AdSdk.loadNativeBanner(mActivity, adParam);
                AdSdk.loadNativeInterstitial(mActivity, adParam);
                AdSdk.loadBanner(mActivity, adParam);
                AdSdk.loadInterstitial(mActivity, adParam);
                AdSdk.loadFullScreenVideo(mActivity, adParam);
                AdSdk.loadRewardVideo(mActivity, adParam);
            }

            @Override
            public void a(String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown and hands the stored activity to AdSdk.
        AdSdk.destroy(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume forward this instance to AdSdk after the base class handling.
        AdSdk.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdk.onResume(this);
    }
}
