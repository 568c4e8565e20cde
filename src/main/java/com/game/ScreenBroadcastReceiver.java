/*
 * Both branches go straight to SdkManager, which forwards to AdsManager. Android delivers
 * SCREEN_OFF only to receivers registered at runtime, so this receiver must be registered in code.
 */
package com.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.loveplay.privino.sdk.SdkManager;

/**
 * 屏幕广播：灭屏时暂停SDK，解锁后恢复；亮屏但未解锁时不处理
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			SdkManager.pause();
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
			SdkManager.resume();
		}
	}
}
