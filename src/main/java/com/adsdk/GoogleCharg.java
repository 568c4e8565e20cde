/*
 * Builds a Play billing client from GameActivity.activity, which therefore has to be set before
 * init runs, and keeps it in a public static field that a second init call overwrites.
 */
package com.adsdk;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.game.GameActivity;

public class GoogleCharg {

    public static BillingClient billingClient;

    /**
     * Connects Google Play billing for the game activity; the answer is only logged and grants
     * nothing.
     */
    public static void init(){
        billingClient = BillingClient.newBuilder(GameActivity.activity).build();
        // startConnection returns at once, and the setup result arrives later through this
        // listener. Both outcomes go to the error log under AdsManager's tag.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(AdsManager.TAG, "billing connected");
                } else {
                    Log.e(AdsManager.TAG, "billing unavailable: " + billingResult.getResponseCode()
                            + " " + billingResult.getDebugMessage());
                }
            }
        });
    }
}
