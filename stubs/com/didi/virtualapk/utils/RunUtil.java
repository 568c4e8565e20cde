/*
 * Stand-in for VirtualAPK's RunUtil (not served by any registry here): runs work on the main thread.
 */
package com.didi.virtualapk.utils;

import android.os.Handler;
import android.os.Looper;

public class RunUtil {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
