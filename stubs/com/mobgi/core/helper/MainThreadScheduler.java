/*
 * Stand-in for the Mobgi ad SDK's MainThreadScheduler: runs work on the main thread.
 */
package com.mobgi.core.helper;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
