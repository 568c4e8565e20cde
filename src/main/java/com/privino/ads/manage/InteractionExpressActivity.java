/*
 * Loads and shows an interstitial through the Mobgi SDK; AdsManager uses it for both interstitial
 * and full-screen video requests. onShowBanner obtains a new ad for the interstitial placement on
 * every call, stores it in mInterstitialAd and starts its load. The callback shows the ad as soon
 * as onLoaded fires, if the ad is valid. Nothing is preloaded, so each request waits for a fresh
 * load. Failures, shows, clicks and closes are only logged.
 */
package com.privino.ads.manage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.game.GameActivity;
import com.mobgi.openapi.MGAds;
import com.mobgi.openapi.MGInterstitialAd;

public class InteractionExpressActivity {
    public static Button mCreativeButton;
    public static View bannerView;
	public static TTAdNative mTTAdNative;
    public static boolean Isshow = true;
    public static TTNativeExpressAd mTTAd;
    public static int SelectID = 0;
    public static MGInterstitialAd mInterstitialAd;

    public static void init(){
    }

    /**
     * 获取设备的宽度（px）
     */
    public static int getScreenWidth() {
        // Reads the default display's pixel width through GameActivity.activity, which must
        // already be set.
        WindowManager wm = (WindowManager) GameActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取设备的高度（px）
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) GameActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static void onShowBanner() {
        String posId = Constants.POS_ID_INTERSTITIAL;

        // The callback reads the static field, so if another call replaces the ad before this load
        // ends, the newer ad is the one checked and shown.
        mInterstitialAd = MGAds.creator().interstitialObtain(GameActivity.activity, posId, new MGInterstitialAd.InterstitialCallback() {
            @Override
            public void onLoaded() {
                Log.d("AdSlotEventListener", "onLoaded: ");
                if (mInterstitialAd.isValid()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                // A failed load is only logged; no retry happens until the next request.
                String errorText = "errorCode=" + errorCode + " msg=" + errorMsg;
                Log.d("AdSlotEventListener", "onLoadedFailed: " + errorText);
            }

            @Override
            public void onShow() {
                Log.d("AdSlotEventListener", "onShow: ");
            }

            @Override
            public void onShowFailed(int errorCode, String errorMsg) {
                String errorText = "errorCode=" + errorCode + " msg=" + errorMsg;
                Log.d("AdSlotEventListener", "onShowFailed: " + errorText);
            }

            @Override
            public void onClick() {
                Log.d("AdSlotEventListener", "onClick: ");
            }

            @Override
            public void onClose() {
                Log.d("AdSlotEventListener", "onClose: ");
            }
        });

        // 加载广告
        mInterstitialAd.load();
    }

	public static void SelectID() {}
}
