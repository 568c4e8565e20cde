/*
 * Static pass-through: debug writes with Log.d and info with Log.i, keeping the caller's tag.
 */
package com.calsator.libs.utils;

import android.util.Log;

/**
 * The library's log, over android.util.Log.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
