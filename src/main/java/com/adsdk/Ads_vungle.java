/*
 * Static readiness checks and show calls that report false or do nothing.
 */
package com.adsdk;

import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ads_vungle{

    /**
     * Takes AdsManager.TAG's value at class initialization; a later reassignment there is not seen
     * here.
     */
    public static String TAG = AdsManager.TAG;
    private static Cocos2dxActivity activity;
    public static boolean isAdEnabled = false;
    public static void init(){

    }

    public static View adView = null;

    public static boolean isIntertistReady_vungle = false;
    public static boolean isRewardReady_vungle = false;




    /**
     * The flag starts false and is set nowhere in this class.
     */
    public static boolean getRewardAdReady() {
        return Ads_vungle.isRewardReady_vungle;
    }
    public static boolean getIntertistAdReady() {
        return false;
    }
    public static void VideoAdShow() {
    }

    public static boolean showInterstitial() {
        return false;
    }
}
