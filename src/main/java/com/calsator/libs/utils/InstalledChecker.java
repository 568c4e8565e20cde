package com.calsator.libs.utils;

import android.content.Context;
import android.os.Build;

public class InstalledChecker {

    /** Whether this app may install packages (asked of the user from API 26). */
    public static boolean check(Context context) {
        // Below API 26 the answer is always true, without asking the package manager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }
}
