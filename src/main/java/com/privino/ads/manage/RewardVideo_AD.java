/*
 * Keeps one reward video ad from the Mobgi SDK ready for the game. loadvidio, called by
 * AdsManager.adsInit, obtains the ad for the reward video placement and starts the first load. The
 * close and reward callbacks load again so the next video is ready. onShowRewardVideo tells native
 * code whether a video is ready, using the request's type and index from AdsManager, then shows
 * the video or reloads. mVideoAd stays null until loadvidio runs, so loadvidio must come first.
 */
package com.privino.ads.manage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.didi.virtualapk.utils.RunUtil;
import com.game.GameActivity;
import com.seldeno.clock.utils.ToastUtil;
import com.mobgi.openapi.MGAds;
import com.mobgi.openapi.MGVideoAd;

public class RewardVideo_AD {
    public static Context mContext;
    public static TTRewardVideoAd mttRewardVideoAd;
    public static int SelectID;
    public static TTAdNative mTTAdNative;
    /**
     * The single ad object; it is obtained once and reloaded in place rather than replaced.
     */
    public static MGVideoAd mVideoAd;
    public static RelativeLayout mBannerContainer; //banner容器

    public static Button mButtonDownload;
    
    public static void loadvidio() {
      String posId = Constants.POS_ID_REWARD_VIDEO;
      mVideoAd = MGAds.creator().videoObtain(GameActivity.activity, posId, new MGVideoAd.VideoCallback() {
          @Override
          public void onPlay() {
              Log.d("AdSlotEventListener", "onPlay: ");
          }

          @Override
          public void onClick() {
              Log.d("AdSlotEventListener", "onClick: ");
              showToast("ad be clicked");
          }

          @Override
          public void onClose() {
              Log.d("AdSlotEventListener", "onClose: ");
              //关闭后，刷新视频
              mVideoAd.load();
          }

          @Override
          public void onReward(boolean output) {
              // The reward result is only logged and shown as a toast. Native code hears only the
              // readiness flag sent by onShowRewardVideo.
              Log.d("AdSlotEventListener", "onReward: " + output);
              showToast("can give reward: " + output);
              //发完奖励后，刷新视频
              mVideoAd.load();
          }

          @Override
          public void onLoaded() {
              // 若回调onLoad() 说明广告加载成功
              Log.d("AdSlotEventListener", "onLoaded: ");
              showToast("load video");
          }

          @Override
          public void onLoadedFailed(int errorCode, String errorMsg) {
              // 若回调onLoadFailed() 表示广告拉取失败
              String errorText = "errorCode=" + errorCode + " msg=" + errorMsg;
              // Failed loads are not retried here; the next show request starts a reload.
              Log.d("AdSlotEventListener", "onLoadedFailed: " + errorText);
              showToast(errorText);
          }

          @Override
          public void onPlayFailed(int errorCode, String errorMsg) {
              String errorText = "errorCode=" + errorCode + " msg=" + errorMsg;
              Log.d("AdSlotEventListener", "onPlayFailed: " + errorText);
              showToast(errorText);
          }
      });
      // 加载广告
      mVideoAd.load();
    }


    public static void showToast(String msg) {
        // Posts to the UI thread, and ToastUtil posts again to the main Looper.
        RunUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.makeShortToast(GameActivity.activity, msg);
            }
        });
    }


    /**
     * 获取设备的宽度（px）
     */
    public static int getScreenWidth() {
        // Reads the default display's pixel width through GameActivity.activity, which must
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

    public static void onShowRewardVideo() {
    	// The native callback reports success only when a loaded ad is about to be shown; a reload
    	// reports failure.
    	boolean ready = mVideoAd.isValid();
    	// Example: for a request of type 3, index 2 with no video loaded, native code receives (3,
    	// 2, false) and a new load starts.
    	AdsManager.doAdsCallback(AdsManager.AdsTypeId,AdsManager.AdsIndex,ready);
    	//显示广告，注意在广告返回前UI不要被释放。
        if (ready) {
            mVideoAd.show();
        } else {
            // 广告未就绪时重新加载广告
           mVideoAd.load();
        }
    }
    
   public static void init() {
	   
	   
   }

	public static void SelectIDLoad() {}
	public static void load(String bannerContainerView) {	}
	public static void showvido() {}
}
