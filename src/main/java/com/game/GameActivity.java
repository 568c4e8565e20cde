/*
 * Hosts a Cocos2d-x game as an Android activity. It builds a GL surface with a stencil buffer,
 * stores itself and the package name in static fields, registers a screen-state receiver, and runs
 * SDK setup on create. Resume and pause go to SdkManager and reapply low-profile system UI.
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.adsdk.GoogleCharg;
import com.privino.ads.manage.AdsManager;
import com.loveplay.privino.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity{
	public static GameActivity activity;
	public static String packageName;
	private ScreenBroadcastReceiver mScreenReceiver;

	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// 带8位模板缓冲区
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rtnActivity returns this static field, which holds whichever instance ran onCreate last.
        activity = this;
        packageName = getPackageName();
        SdkManager.sdk_init();

        startScreenBroadcastReceiver();
		hideNavigation();
		
		//加入googleplay charg
		GoogleCharg.init();
		//init google和adsSdk
		AdsManager.adsInit();
    }

	//Android的屏幕广播接收器
	private void startScreenBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		// The receiver is registered here and unregistered in onDestroy.
		mScreenReceiver = new ScreenBroadcastReceiver();
		// Keep this paired with unregisterReceiver in onDestroy; the field is the only handle to
		// the receiver.
		registerReceiver(mScreenReceiver, filter);
	}
	
	@SuppressLint({"InlinedApi", "NewApi"})
	protected void hideNavigation() {
		int uiOpt =	View.SYSTEM_UI_FLAG_LOW_PROFILE;
		//弱化状态栏和导航栏
		getWindow().getDecorView().setSystemUiVisibility(uiOpt);
		//不使用挖孔区域
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
			getWindow().setAttributes(lp);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
	}
	
	@SuppressWarnings("unused")
	public static Object rtnActivity() {
		return activity;
	}
	
	@Override
	protected void onResume() {
		// Called on both resume and pause so the low-profile flag is applied again across
		// lifecycle changes.
		hideNavigation();
		super.onResume();
		//通用包resume方法
		SdkManager.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//通用包pause方法
		SdkManager.pause();
		hideNavigation();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mScreenReceiver);
		super.onDestroy();
	}
	
	// 弹出退出游戏对话框
	public static void callGameExit() {
		SdkManager.exitGameDialog();
	}


}
