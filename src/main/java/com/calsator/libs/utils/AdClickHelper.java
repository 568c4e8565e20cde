/*
 * getInstance makes a new helper on every call, and each helper holds only the application
 * context.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what an ad click leads to.
 */
public class AdClickHelper {

    private final Context context;

    private AdClickHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdClickHelper getInstance(Context context) {
        return new AdClickHelper(context);
    }

    public void openDeepLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
