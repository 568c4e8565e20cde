/*
 * Stand-in for the Mobgi ad SDK's interstitial (an ad service, not rebuilt here): showing a loaded
 * ad answers onShow.
 */
package com.mobgi.openapi;

import android.app.Activity;

public class MGInterstitialAd extends MGAd {
    private final InterstitialCallback callback;

    MGInterstitialAd(Activity activity, String blockId, InterstitialCallback callback) {
        super(activity, blockId);
        this.callback = callback;
    }

    public void show() {
        consume();
        callback.onShow();
    }

    @Override
    void answerLoaded() {
        callback.onLoaded();
    }

    @Override
    void answerLoadFailed(int errorCode, String errorMsg) {
        callback.onLoadFailed(errorCode, errorMsg);
    }

    public interface InterstitialCallback {
        void onLoaded();

        void onLoadFailed(int errorCode, String errorMsg);

        void onShow();

        void onShowFailed(int errorCode, String errorMsg);

        void onClick();

        void onClose();
    }
}
