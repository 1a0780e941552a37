/*
 * Names the codes 1 to 3 returned by AdStrategy.getBannerStrategy; 0, the value when there is no
 * strategy, matches no constant.
 */
package com.dalnezo.sdk.a;

/**
 * Banner 广告策略
 */
public enum BannerStrategy {
    /** 原生为主，模板填充 */
    NATIVE_TEMPLATE(1),
    /** 模板为主，原生填充 */
    TEMPLATE_NATIVE(2),
    /** 轮循展示 */
    ROUND_ROBIN(3);

    private final int value;

    BannerStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
