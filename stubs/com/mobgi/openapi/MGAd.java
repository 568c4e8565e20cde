/*
 * Stand-in for the Mobgi ad SDK (an ad service, not rebuilt here): what its ads share.
 * load() answers on the main thread, loaded for a block id, failed for an empty one; isValid() is
 * true once loaded, until the ad is shown.
 */
package com.mobgi.openapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

abstract class MGAd {
    static final int ERROR_NO_BLOCK_ID = 1001;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Activity activity;
    final String blockId;
    private boolean valid;

    MGAd(Activity activity, String blockId) {
        this.activity = activity;
        this.blockId = blockId;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (blockId == null || blockId.isEmpty()) {
                    valid = false;
                    answerLoadFailed(ERROR_NO_BLOCK_ID, "no block id");
                } else {
                    valid = true;
                    answerLoaded();
                }
            }
        });
    }

    public boolean isValid() {
        return valid;
    }

    /** Uses up the loaded ad; the next show needs another load. */
    void consume() {
        valid = false;
    }

    /** The placeholder that stands for the ad's creative: one plain coloured block. */
    void addPlaceholder(ViewGroup container, int color, int width, int height) {
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(color);
        container.addView(placeholder, new ViewGroup.LayoutParams(width, height));
    }

    abstract void answerLoaded();

    abstract void answerLoadFailed(int errorCode, String errorMsg);
}
