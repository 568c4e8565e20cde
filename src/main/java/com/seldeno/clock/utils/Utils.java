/*
 * Static helpers for screen orientation, screen size, dp and px conversion, and loading images
 * from assets.
 */
package com.seldeno.clock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.InputStream;

/**
 * 一些获取手机信息的帮助函数
 */
public final class Utils {
    private Utils() {
    }

    /**
     * 屏幕方向切换
     */
    public static void changeScreenOrientation(Activity activity) {
        // Flips between portrait and landscape. Any orientation other than portrait, including
        // undefined, is switched to portrait.
        if (getOrientation(activity) == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * @return 当前屏幕的方向
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * @return 当前屏幕的宽度（px）
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // With no window manager the fresh metrics stay zero, so the width returned is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * dip转为PX
     */
    public static int dp2px(Context context, float dip) {
        // Truncates: 50 dp at density 2.75 is 137.5, returned as 137.
        return (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * PX转为dip
     */
    public static int px2dp(Context context, float px) {
        // Adds 0.5 before truncating, to round to the nearest value: 1082 px at density 3.0 gives
        // 360.67 + 0.5 = 361.17, returned as 361.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 从assets读取资源
     */
    public static Drawable getAssetsResource(Context context, String fileName) {
        // Returns null when the context is null, the name is empty, the bytes are not a decodable
        // image, or opening or decoding throws. Exceptions are printed, not rethrown.
        BitmapDrawable resource = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {
            AssetManager assets = context.getAssets();
            try {
                InputStream is = assets.open(fileName);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap != null) {
                    resource = new BitmapDrawable(context.getResources(), bitmap);
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resource;
    }
}
