/*
 * Carries the ad position IDs and banner layout values that AdSdk reads straight from its
 * package-private fields. Builder writes into one AdParam made up front, and a() hands back that
 * same object, so Builder calls made after a() still change it. Unset fields stay 0 or null. The
 * two ID lists must be set before AdSdk's native load and show calls, which iterate or index them.
 */
package com.dalnezo.sdk.b;

import java.util.List;

/**
 * 广告参数，由 AdParam.Builder 构建
 */
public class AdParam {

    /** a(int)、c(int) 原样保存 */
    int a;
    int c;
    /** Banner 的 Gravity */
    int gravity;
    /** 原生 Banner 宽、高（像素） */
    int nativeBannerWidth;
    int nativeBannerHeight;
    /** 广告位 ID：Banner、插屏、全屏视频、激励视频 */
    String bannerId;
    String interstitialId;
    String fullScreenId;
    String rewardId;
    /** 原生 Banner、原生插屏的广告位 ID */
    List<String> nativeBannerIds;
    List<String> nativeInterstitialIds;

    public static class Builder {

        /**
         * Shared target of every setter; the int, String and List overloads decide which field a
         * call writes, e.g. b(5) sets gravity while b("x") sets interstitialId.
         */
        private final AdParam param = new AdParam();

        public Builder a(int a) {
            param.a = a;
            return this;
        }

        public Builder b(int gravity) {
            param.gravity = gravity;
            return this;
        }

        public Builder c(int c) {
            param.c = c;
            return this;
        }

        public Builder d(int width) {
            param.nativeBannerWidth = width;
            return this;
        }

        public Builder e(int height) {
            param.nativeBannerHeight = height;
            return this;
        }

        public Builder a(String id) {
            param.bannerId = id;
            return this;
        }

        public Builder b(String id) {
            param.interstitialId = id;
            return this;
        }

        public Builder c(String id) {
            param.fullScreenId = id;
            return this;
        }

        public Builder d(String id) {
            param.rewardId = id;
            return this;
        }

        public Builder a(List<String> ids) {
            param.nativeBannerIds = ids;
            return this;
        }

        public Builder b(List<String> ids) {
            param.nativeInterstitialIds = ids;
            return this;
        }

        public AdParam a() {
            return param;
        }
    }
}
