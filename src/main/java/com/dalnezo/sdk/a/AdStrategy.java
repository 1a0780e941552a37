/*
 * Holds one process-wide set of ad switches and strategy codes, which the ad code reads through
 * getters. update overwrites every field from a JSON object, so a key left out of a later update
 * resets that field to 0 instead of keeping its old value. The fields are plain ints with no
 * synchronization.
 */
package com.dalnezo.sdk.a;

import org.json.JSONObject;

/**
 * 本渠道的广告策略，由 SDK 初始化从策略 JSON 填入；没有策略时都为 0（服务器异常）
 */
public class AdStrategy {

    /**
     * Created eagerly, so getInstance never returns null; until update runs, every getter returns
     * 0.
     */
    private static final AdStrategy INSTANCE = new AdStrategy();

    private int quitAdOpen;
    private int quitAdType;
    private int showGather;
    private int fullScreenOpen;
    private int fullScreenInterval;
    private int bannerStrategy;
    private int interstitialStrategy;

    public static AdStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * 按策略 JSON 填入，缺少的项为 0
     */
    public void update(JSONObject strategy) {
        // optInt gives 0 for a missing key or for a value that cannot be read as a number.
        quitAdOpen = strategy.optInt("quit_ad_open");
        quitAdType = strategy.optInt("quit_ad_type");
        showGather = strategy.optInt("show_gather");
        fullScreenOpen = strategy.optInt("full_screen_open");
        fullScreenInterval = strategy.optInt("full_screen_interval");
        bannerStrategy = strategy.optInt("banner_strategy");
        interstitialStrategy = strategy.optInt("interstitial_strategy");
    }

    /**
     * 退出广告开关，大于 0 为开
     */
    public int getQuitAdOpen() {
        return quitAdOpen;
    }

    /**
     * 退出广告类型：1 原生插屏，2 模板插屏，3 全屏视频
     */
    public int getQuitAdType() {
        return quitAdType;
    }

    /**
     * 1 为展示合集
     */
    public int getShowGather() {
        return showGather;
    }

    /**
     * 插屏中穿插全屏视频，大于 0 为开
     */
    public int getFullScreenOpen() {
        return fullScreenOpen;
    }

    /**
     * 每多少次插屏展示一次全屏视频
     */
    public int getFullScreenInterval() {
        return fullScreenInterval;
    }

    /**
     * Banner 策略，见 BannerStrategy
     */
    public int getBannerStrategy() {
        return bannerStrategy;
    }

    /**
     * 插屏策略，见 InterstitialStrategy
     */
    public int getInterstitialStrategy() {
        return interstitialStrategy;
    }
}
