/*
 * create only builds the dialog, and the caller must show it. It cannot be cancelled by back or an
 * outside touch, so the user leaves only through a button. Each button calls its listener method,
 * and the dialog dismisses itself afterwards.
 */
package com.calsator.libs.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.calsator.libs.utils.StringUtils;

/**
 * Asks whether to leave a video ad that is still playing: continue watching, or exit.
 */
public class ConfirmDialog {

    /**
     * Used whenever desc is null or has length zero.
     */
    private static final String DEFAULT_DESC = "视频未播放完，确定要退出吗？";

    public interface ConfirmListener {
        void onContinue();

        void onExit();
    }

    public static AlertDialog create(Activity activity, String desc, final ConfirmListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(StringUtils.isEmpty(desc) ? DEFAULT_DESC : desc)
                .setCancelable(false)
                .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onContinue();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .create();
    }
}
