/*
 * Stand-in for the Mobgi ad SDK's reward video (an ad service, not rebuilt here): showing a loaded
 * ad plays it at once to its end: onPlay, then onReward(true) and onClose.
 */
package com.mobgi.openapi;

import android.app.Activity;

public class MGVideoAd extends MGAd {
    private final VideoCallback callback;

    MGVideoAd(Activity activity, String blockId, VideoCallback callback) {
        super(activity, blockId);
        this.callback = callback;
    }

    public void show() {
        consume();
        callback.onPlay();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReward(true);
                callback.onClose();
            }
        });
    }

    @Override
    void answerLoaded() {
        callback.onLoaded();
    }

    @Override
    void answerLoadFailed(int errorCode, String errorMsg) {
        callback.onLoadedFailed(errorCode, errorMsg);
    }

    public interface VideoCallback {
        void onPlay();

        void onClick();

        void onClose();

        void onReward(boolean output);

        void onLoaded();

        void onLoadedFailed(int errorCode, String errorMsg);

        void onPlayFailed(int errorCode, String errorMsg);
    }
}
