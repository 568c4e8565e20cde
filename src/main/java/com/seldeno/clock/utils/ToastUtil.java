/*
 * Shows short or long toasts from any thread by posting them to a handler on the main Looper.
 */
package com.seldeno.clock.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**显示Toast等效果*/

public class ToastUtil {
	
	private static Handler sHandler = new Handler(Looper.getMainLooper());

	public synchronized static void makeShortToast(final Context context, final String msg) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				// Appending an empty string turns a null message into the text null.
				Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
			}
		});
	}
	public synchronized static void makeLongToast(final Context context, final String msg) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg + "", Toast.LENGTH_LONG).show();
			}
		});
	}
	
}
