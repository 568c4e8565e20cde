/*
 * Stand-in for Google Play billing's BillingClient (a billing service, not rebuilt here): the
 * connection always answers BILLING_UNAVAILABLE, so nothing is ever paid for.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private BillingClient() {
    }

    /**
     * Context is ignored here; the real client binds to the Play service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                        "Google Play billing is not available"));
            }
        });
    }

    public static final class Builder {

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
