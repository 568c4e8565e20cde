/*
 * Stand-in for the Mobgi ad SDK's splash ad (an ad service, not rebuilt here): showing puts one
 * plain placeholder over the container and closes by itself after SHOW_MILLIS.
 */
package com.mobgi.openapi;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

public class MGSplashAd extends MGAd {
    static final long SHOW_MILLIS = 3000;
    private final SplashAdCallback callback;

    MGSplashAd(Activity activity, String blockId, SplashAdCallback callback) {
        super(activity, blockId);
        this.callback = callback;
    }

    public void show(ViewGroup container) {
        consume();
        addPlaceholder(container, Color.rgb(0xFF, 0x98, 0x00),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        callback.onShow();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onClose();
            }
        }, SHOW_MILLIS);
    }

    @Override
    void answerLoaded() {
        callback.onLoaded();
    }

    @Override
    void answerLoadFailed(int errorCode, String errorMsg) {
        callback.onLoadFailed(errorCode, errorMsg);
    }

    public interface SplashAdCallback {
        void onLoaded();

        void onLoadFailed(int errorCode, String errorMsg);

        void onShow();

        void onClose();
    }
}
