/*
 * Entry activity that asks for the phone state and storage permissions it lacks, then opens
 * SplashActivity and finishes itself. The static activity field is set in onCreate and used by
 * showActivity. The splash screen opens whether or not the user grants the permissions.
 */
package com.seldeno.clock;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.privino.ads.manage.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class JudgeInternActivity extends Activity {
	public static JudgeInternActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Only API levels above 23 go through the runtime permission check; others go straight to
		// the splash screen.
		if (Build.VERSION.SDK_INT > 23) {
			checkAndRequestPermission();
		}else {
			showActivity();
		}
		
	}
	@TargetApi(23)
	private void checkAndRequestPermission() {
		List<String> lackedPermission = new ArrayList<String>();
		if (checkSelfPermission(permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(permission.READ_PHONE_STATE);
		}

		if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(permission.WRITE_EXTERNAL_STORAGE);
		}

		// 权限都已经有了，直接跳转
		if (lackedPermission.size() == 0) {
			showActivity();
		} else {
			 // 没有授权，申请权限
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// This request code must match the one onRequestPermissionsResult tests.
			requestPermissions(requestPermissions, 0x400);
		}
	}

	
	/**
	 * 请求权限后回调的方法
	 * 
	 * @param requestCode 是我们自己定义的权限请求码
	 * @param permissions 是我们请求的权限名称数组
	 * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着permissions数组的长度，
	 *                       数组的数据0表示允许权限，-1表示我们点击了禁止权限
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Both branches open the splash screen, so a denial does not stop the app.
		if (requestCode == 0x400 && hasAllPermissionsGranted(grantResults)) {
			showActivity();
		} else {
			showActivity();
		}
	}

	/**
	 * 检测是否是允许权限
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		// An empty results array returns true.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 跳转
	 */
	public static void showActivity(){
		// new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
		// The zero delay still defers the switch until the current message finishes.
		new Handler().postDelayed( new Runnable() {
			public void run() {
				Intent mainIntent = new Intent( activity, SplashActivity.class );
				activity.startActivity( mainIntent );
				activity.finish();
			}
		}, 0);
	}
}
