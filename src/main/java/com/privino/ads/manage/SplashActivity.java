/*
 * Hosts the splash ad in a plain FrameLayout and requests it in onCreate. A load that yields an
 * invalid ad, a load failure and a close all lead to goToGame. A valid load shows the ad and
 * leaves the exit to onClose.
 */
package com.privino.ads.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.game.GameActivity;
import com.mobgi.openapi.MGAds;
import com.mobgi.openapi.MGSplashAd;

/**
 * 开屏广告：广告关闭或加载失败后进入游戏
 */
public class SplashActivity extends Activity {
    private FrameLayout mSplashContainer;
    private MGSplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        // The callbacks read mSplashAd, which is assigned when splashObtain returns. load is
        // called only after that, so the callbacks find the field set.
        mSplashAd = MGAds.creator().splashObtain(this, Constants.POS_ID_SPLASH, new MGSplashAd.SplashAdCallback() {
            @Override
            public void onLoaded() {
                Log.d("AdSlotEventListener", "onLoaded: ");
                // An ad can load and still be unusable; in that case the game starts at once
                // instead of showing it.
                if (mSplashAd.isValid()) {
                    mSplashAd.show(mSplashContainer);
                } else {
                    goToGame();
                }
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                Log.d("AdSlotEventListener", "onLoadFailed: errorCode=" + errorCode + " msg=" + errorMsg);
                goToGame();
            }

            @Override
            public void onShow() {
                Log.d("AdSlotEventListener", "onShow: ");
            }

            @Override
            public void onClose() {
                Log.d("AdSlotEventListener", "onClose: ");
                goToGame();
            }
        });
        // 加载广告
        mSplashAd.load();
    }

    private void goToGame() {
        // finish removes the splash from the back stack, so back from the game does not return
        // here.
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
