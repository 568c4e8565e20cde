/*
 * Stand-in for the Mobgi ad SDK's banner (an ad service, not rebuilt here): showing puts one plain
 * placeholder of the slot's accepted size into the container.
 */
package com.mobgi.openapi;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mobgi.ads.api.AdSlot;

public class MGBannerAd extends MGAd {
    private final AdSlot adSlot;
    private final BannerAdCallback callback;

    MGBannerAd(Activity activity, AdSlot adSlot, BannerAdCallback callback) {
        super(activity, adSlot.getBlockId());
        this.adSlot = adSlot;
        this.callback = callback;
    }

    public void show(ViewGroup container) {
        consume();
        float density = activity.getResources().getDisplayMetrics().density;
        container.removeAllViews();
        addPlaceholder(container, Color.rgb(0x21, 0x96, 0xF3),
                (int) (adSlot.getAcceptedWidth() * density), (int) (adSlot.getAcceptedHeight() * density));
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

    public interface BannerAdCallback {
        void onLoaded();

        void onLoadFailed(int errorCode, String errorMsg);

        void onShow();

        void onClick();

        void onShowFailed(int errorCode, String errorMsg);

        void onCLose();
    }
}
