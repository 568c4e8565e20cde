package com.calsator.libs;

import android.content.Context;

/**
 * Entry point of the video ad library: a caller runs init(context) once before opening VideoActivity.
 */
public class QYSdk {

    private static Context appContext;

    public static void init(Context context) {
        // Only the application context is kept, so no activity is held past its screen.
        // getAppContext() returns null before init().
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
