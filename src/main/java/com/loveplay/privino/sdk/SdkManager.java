/*
 * Each static method maps one game call to one AdsManager call. Confirming the exit dialog is the
 * only path here that destroys AdsManager, and it does so before finishing the activity.
 */
package com.loveplay.privino.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adsdk.AdsManager;
import com.game.GameActivity;

/**
 * 通用包：把游戏的生命周期交给打包的广告管理器
 */
public class SdkManager {

	public static void sdk_init() {
		AdsManager.init();
	}

	public static void resume() {
		AdsManager.resume();
	}

	public static void pause() {
		AdsManager.pause();
	}

	// 弹出退出游戏对话框，游戏可能在非UI线程调用
	public static void exitGameDialog() {
		// The activity is read once, before posting, so the dialog is built on the activity that
		// was current when the method was called.
		final GameActivity activity = GameActivity.activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null listener on the cancel button just dismisses the dialog and leaves the
				// game running.
				new AlertDialog.Builder(activity)
						.setMessage("确定要退出游戏吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								AdsManager.destroy();
								activity.finish();
							}
						})
						.setNegativeButton("取消", null)
						.show();
			}
		});
	}
}
