/*
 * Stand-in for the Mobgi ad SDK's entry point (an ad service, not rebuilt here).
 */
package com.mobgi.openapi;

import android.app.Activity;

import com.mobgi.ads.api.AdSlot;

public class MGAds {
    private static final Creator CREATOR = new Creator();

    public static Creator creator() {
        return CREATOR;
    }

    public static class Creator {

        public MGBannerAd bannerObtain(Activity activity, AdSlot adSlot, MGBannerAd.BannerAdCallback callback) {
            return new MGBannerAd(activity, adSlot, callback);
        }

        public MGInterstitialAd interstitialObtain(Activity activity, String blockId, MGInterstitialAd.InterstitialCallback callback) {
            return new MGInterstitialAd(activity, blockId, callback);
        }

        public MGVideoAd videoObtain(Activity activity, String blockId, MGVideoAd.VideoCallback callback) {
            return new MGVideoAd(activity, blockId, callback);
        }

        public MGSplashAd splashObtain(Activity activity, String blockId, MGSplashAd.SplashAdCallback callback) {
            return new MGSplashAd(activity, blockId, callback);
        }
    }
}
