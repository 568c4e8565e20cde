package com.privino.ads.manage;

/**
 * Holds the app key and placement ids for the ad SDK. The banner, interstitial and reward video
 * ids are read by the matching wrapper classes in this package.
 */
public final class Constants {
    public static final String TAG = "Mobgi";
    public static final String APP_KEY =  "YOUR_APP_KEY"; // 媒体创建的应用对应的应用ID
    public static final String POS_ID_SPLASH = "YOUR_SPLASH_POS_ID"; // 开屏策略ID
    public static final String POS_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_POS_ID"; // 插屏策略ID
    public static final String POS_ID_REWARD_VIDEO = "YOUR_REWARD_VIDEO_POS_ID"; // 激励视频策略ID
    public static final String POS_ID_BANNER = "YOUR_BANNER_POS_ID"; // Banner策略ID
    public static final String POS_ID_FEED_AD = "YOUR_FEED_AD_POS_ID"; // 信息流广告策略ID
    public static final String POS_ID_NATIVE = "YOUR_NATIVE_POS_ID"; // 原生广告策略ID


    /**
     * These two are not final, so code may reassign them at run time.
     */
    public static String POS_ID_FIXED_NATIVE = "YOUR_FIXED_NATIVE_POS_ID"; //固定尺寸模板
    public static String POS_ID_EXPRESS_NATIVE = "YOUR_EXPRESS_NATIVE_POS_ID"; //原生动态模板
}
