package com.calsator.libs.utils;

import android.os.Build;
import android.provider.Settings;

import com.calsator.libs.QYSdk;

public class DeviceInfo {

    public static String getDeviceId() {
        // Needs QYSdk.init() first. The value comes from Settings.Secure and can be null.
        return Settings.Secure.getString(QYSdk.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Maker, model and Android release, such as "Google Pixel 8 Android 14". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
