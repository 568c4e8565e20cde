/*
 * Shows a banner through the Mobgi SDK at the top center of the game activity. onShowBanner
 * obtains a new banner for the banner placement, sized to the screen width in dp and 50 dp high,
 * and starts its load. When onLoaded fires, the callback creates the shared container once, adds
 * it over the activity content, and shows the ad in it if the ad is still valid. The container
 * outlives each ad, and AdsManager empties it to hide the banner. The other callbacks only log and
 * show toasts.
 */
package com.privino.ads.manage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seldeno.clock.utils.ToastUtil;
import com.seldeno.clock.utils.Utils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.game.GameActivity;
import com.mobgi.ads.api.AdSlot;
import com.mobgi.core.helper.MainThreadScheduler;
import com.mobgi.openapi.MGAds;
import com.mobgi.openapi.MGBannerAd;

public class BannerExpressActivity {
    /**
     * Created on the first successful load and reused afterwards, so the banner view is added to
     * the activity only once.
     */
    public static RelativeLayout mBannerContainerLayout;
    /**
     * Replaced on each onShowBanner call. The load callback reads this field, so it acts on the
     * latest banner obtained.
     */
    public static MGBannerAd mBannerAd;
    public static long startTime = 0;
    public static ViewGroup container;
    public static TTNativeExpressAd mTTAd;
    public static boolean mHasShowDownloadActive = false;
    public static Button mCreativeButton;
    public static View bannerView;
	public static TTAdNative mTTAdNative;
    public static boolean Isshow = true;


    /**
     * 获取设备的宽度（px）
     */
    public static int getScreenWidth() {
        // Reads the pixel size of the default display through GameActivity.activity, which must
        // already be set.
        WindowManager wm = (WindowManager) GameActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取设备的高度（px）
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) GameActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static void onShowBanner() {
                String posId = Constants.POS_ID_BANNER;

                // Width example: a 1080 px screen at density 3.0 gives px2dp 1080 / 3 + 0.5 =
                // 360.5, truncated to 360, so the slot asks for 360 by 50 dp.
                AdSlot adSlot = new AdSlot.Builder()
                        .setBlockId(posId)
 
                        .setExpressViewAcceptedSize(
                                Utils.px2dp(GameActivity.activity, Utils.getScreenWidth(GameActivity.activity)), 50)
                        .build();

                mBannerAd = MGAds.creator().bannerObtain(GameActivity.activity, adSlot, new MGBannerAd.BannerAdCallback() {
                    @Override
                    public void onLoaded() {
                        Log.d("AdSlotEventListener", "onLoaded: ");
                        showToast("Load Successful");
                        if (mBannerContainerLayout == null) {
                            mBannerContainerLayout = new RelativeLayout(GameActivity.activity);
                            // FrameLayout params fit the content frame that addContentView adds
                            // to, and the gravity keeps the banner at the top center.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //设置广告显示的位置。
                            GameActivity.activity.addContentView(mBannerContainerLayout, layoutParams);
                        }
                        // The show is skipped if the ad is no longer valid, and nothing retries it
                        // here.
                        if (mBannerAd.isValid()) {
                            mBannerAd.show(mBannerContainerLayout);
                        }
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errorMsg) {
                        Log.v("AdSlotEventListener", "onLoadFailed:  " + errorCode + " " + errorMsg);
                        String toastErrText = "onLoadFailed [errorCode=" + errorCode + ", msg=" + errorMsg + "]";
                        showToast(toastErrText);
                    }

                    @Override
                    public void onShow() {
                        Log.d("AdSlotEventListener", "onShow: ");
                    }

                    @Override
                    public void onClick() {
                        Log.d("AdSlotEventListener", "onClick: ");
                        showToast("ad be click");
                    }

                    @Override
                    public void onShowFailed(int errorCode, String errorMsg) {
                        Log.v("AdSlotEventListener", "onShowFailed:  " + errorCode + " " + errorMsg);
                        String toastErrText = "onShowFailed [errorCode=" + errorCode + ", msg=" + errorMsg + "]";
                        showToast(toastErrText);
                    }

                    @Override
                    public void onCLose() {
                        // banner被手动关闭的回调
                        Log.d("AdSlotEventListener", "onCLose: ");
                        showToast("ad close");
                    }
                });
                // 加载广告
                mBannerAd.load();
    }


    public static void showToast(String msg) {
        // Posts to the UI thread through the SDK scheduler. ToastUtil then posts again to the main
        // Looper, so the toast appears on a later pass of the main queue.
        MainThreadScheduler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.makeShortToast(GameActivity.activity, msg);
            }
        });
    }


    public static void bindAdListener(TTNativeExpressAd ad) {
       
    }


    public static void init() {}
    public static void selctId() {}
}
