/*
 * Static ad facade whose calls mostly do nothing: init schedules two log lines after a delay,
 * showInterstitial only advances a call counter, and both readiness checks report 1.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;

public class AdsManager {

    public static String TAG = "idledfh";
    public static int bannerPublisher;
    public static int isLastTimeShowed;
    /**
     * new Handler() binds to the calling thread's Looper, so init must run on a thread that has
     * one; the Runnable then fires 6000 ms later on that same thread.
     */
    public static void init(){
        new Handler().postDelayed(new Runnable(){
            public void run() {
                Log.e(TAG, "RewardVideo_AD");
                Log.e(TAG, "InteractionActivity");
            }}, 6000);
    }

    public static void resume(){

    }
    public static void pause(){

    }
    public static void destroy(){

    }

    public static void showBanner(){
    }

    public static void hideBanner(){
    }

    // Counts calls; after the first one, the counter wraps back to 0 on the sixth.
    public static void showInterstitial(){
        if(isLastTimeShowed == 0) {
            isLastTimeShowed++;
        } else {
            isLastTimeShowed++;
            if(isLastTimeShowed == 6)
                isLastTimeShowed = 0;
            else
                return;
        }
    }


    public static void VideoAdShow(){
    }

    public static int isRewardAdReady(){
        // The condition is constant, so this always returns 1; isIntertistAdReady below does the
        // same.
        return (0==0)?1:0;

    }

    public static int isIntertistAdReady(){
        return (0==0)?1:0;

    }




}
