package com.calsator.libs.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    /**
     * Whether this app holds WRITE_EXTERNAL_STORAGE, which the download needs; packageName is the
     * advertised app's and does not change the answer.
     */
    public static boolean check(Context context, String packageName) {
        // A denied or never-requested permission gives false.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
