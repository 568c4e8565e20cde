/*
 * Routes ad requests from native game code to the banner, interstitial and reward video wrappers,
 * and reports back to native code through two native methods. adsInit must run first, on a thread
 * with a Looper: it saves the game activity, builds the handler, starts the first reward video
 * load and shows a banner after one second. sendAds records a request in the shared static fields
 * and posts it as a message. The handler copies the request back and calls playAds, which
 * dispatches on AdsType.
 */
package com.privino.ads.manage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.game.GameActivity;

import hfaw.privino.allConfig.GameSwitches;
import hfaw.privino.allNetWork.NetWorkHandler;

import java.lang.ref.WeakReference;

/**
 * 广告的逻辑比较复杂
 * 需要根据产品做专门的逻辑分类
 * 暂时放在这一个类中
 */

public class AdsManager {

    public static Context context;
    /**
     * Null until adsInit builds it, so sendAds must not be called before adsInit.
     */
    public static Handler handler;
	  //记录JNI最新的广告信息
    public  static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    /**
     * AdsTypeId and AdsIndex keep the last request's ordinal and id; RewardVideo_AD passes them
     * back to native code.
     */
    public static int AdsTypeId = -1;
    public static int AdsIndex = -1;
    /**
     * Native code sends ordinals, so this order is the contract, from 0 for ADS_OPEN_BANNER to 7
     * for ADS_FULL_vIDEO. ADS_NATIVE and ADS_CLOSE_NATIVE reach the default branch of playAds and
     * do nothing.
     */
    public enum ADS_TYPE {
    	ADS_OPEN_BANNER,
    	ADS_CLOSE_BANNER,
    	ADS_PLAQUE,
    	ADS_VIDEO,
    	ADS_FIVESTAR,
    	ADS_NATIVE,
    	ADS_CLOSE_NATIVE,
    	ADS_FULL_vIDEO,
    }
    /**
     * 初始化广告 
     * */
    public static void adsInit() {
        // GameActivity.activity must already be set, because the handler and the ad SDK calls
        // use it.
        context = GameActivity.activity;
        // With no Looper given, the handler binds to the calling thread's Looper, and each request
        // is played on that thread.
        handler = new JniAdsHandler(GameActivity.activity);
        RewardVideo_AD.loadvidio();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
            	BannerExpressActivity.onShowBanner();
            }
        }, 1000);
    }

    /** 
     * 将Open_ADS版本的广告参数设定
     * */
    public static void setOpenAds() {
    	// Sets native switches for ids 0 to 9. With getFulScnTouchEnabled at 1, every banner and
    	// interstitial id is on. Otherwise all banners are off, and interstitials are off only for
    	// ids 1, 2, 4, 5 and 6, so id 3 stays on. Every video id is on.
    	int banner = ADS_TYPE.ADS_OPEN_BANNER.ordinal();
    	int plaque = ADS_TYPE.ADS_PLAQUE.ordinal();
    	int video = ADS_TYPE.ADS_VIDEO.ordinal();
    	for (int i = 0; i < 10; i++) {
    		if(GameSwitches.getFulScnTouchEnabled == 1) {
    			setAdsSwitch(banner, i, true);
    		}else {
    			setAdsSwitch(banner, i, false);
    		}
		}
    	
    	for (int i = 0; i < 10; i++) {
    		if(GameSwitches.getFulScnTouchEnabled == 1) {
    			setAdsSwitch(plaque, i, true);
    		}else if(i == 1||i == 2||i == 4||i == 5||i == 6) {
    			setAdsSwitch(plaque, i, false);
    		}else {
    			setAdsSwitch(plaque, i, true);
    		}
		}
    	
    	
    	for (int i = 0; i < 10; i++) {
			setAdsSwitch(video, i, true);
    	}
			

    }

    /** 
     * 请求网络，得到网络的广告配置数据
     * */
    public static void getGameDataFromNetService() {
    	NetWorkHandler netWorkHandler = new NetWorkHandler();
    	netWorkHandler.start();
    }

    /**
     * 开启横幅广告
     */
    public static void oppenBanner() {
    	BannerExpressActivity.onShowBanner();
    }

    /**
     * 关闭横幅广告
     */
    public static void oppenCLOSE_BANNER() {
    	// The container exists once a banner has loaded; emptying it hides the ad until the next open.
    	if (BannerExpressActivity.mBannerContainerLayout != null) {
    		BannerExpressActivity.mBannerContainerLayout.removeAllViews();
    	}
    }
    
    /**
     * 开启激励视频广告
     */
    public static void oppenADS_VIDEO() {
    	RewardVideo_AD.onShowRewardVideo();
    }
    /**
     * 开启全屏广告
     */
    public static void oppenADS_FULL_VIDEO() {
    	InteractionExpressActivity.onShowBanner();
    }
    /**
     *开启插屏广告 
     */
    public static void oppenADS_PLAQUE() {
    	InteractionExpressActivity.onShowBanner();
    }

    //开启广告
    public static void playAds() {
    	// A reward video request takes the video path at once and returns.
    	if (AdsType == ADS_TYPE.ADS_VIDEO) {
            oppenADS_VIDEO();
            return;
        }
        
    	switch (AdsType) {
		case ADS_OPEN_BANNER:
			oppenBanner();
			break;
		case ADS_CLOSE_BANNER:
			oppenCLOSE_BANNER();
			break;		
		case ADS_PLAQUE:
			oppenADS_PLAQUE();
			break;
		case ADS_VIDEO:
			oppenADS_VIDEO();
			break;
		case ADS_FIVESTAR:
			// Opens the store page with an ACTION_VIEW intent, using the context saved by adsInit.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.iplay.diaodiaoclear.nearme.gamecenter"));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No app opens the store link, so the game goes on without the rating page.
			}
			break;
		case ADS_FULL_vIDEO:
			oppenADS_FULL_VIDEO();
			break;
		default:
			break;
		} 
    }

    // 广告的JNI回调
    public static native void  doAdsCallback(int type,int id,boolean results);
    
    // 设置广告的开关状态
    public static native void  setAdsSwitch(int type,int id,boolean isOpen);
    
    public static final int MSG_TYPE_ADS = 0;
    public static class JniAdsHandler extends Handler{
    	/**
    	 * Held weakly so a queued message does not keep the activity alive.
    	 */
    	WeakReference<GameActivity> mActivity;
    	
    	JniAdsHandler(GameActivity activity){
    	    mActivity = new WeakReference<GameActivity>(activity);
    	}
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TYPE_ADS: {
                	// Each message carries its own request, so a later sendAds cannot replace it.
                	AdsType = ADS_TYPE.values()[msg.arg1];
                	AdsTypeId = msg.arg1;
                	AdsIndex = msg.arg2;
                	AdsManager.playAds();
                }
                default:
                    break;
            }
        }
    }
    /**
     * 发送广告回调给JNI
     * @param adsTypeId
     * @param adsidId
     */
    public static void sendAds(final int adsTypeId, final int adsidId) {
        // adsTypeId must be 0 to 7, or values() throws before anything is posted. Example:
        // sendAds(3, 2) records ADS_VIDEO and index 2. The handler then runs playAds, which opens
        // the reward video and reports readiness for type 3, id 2.
        Message msg = new Message();
        msg.what = MSG_TYPE_ADS;
        msg.arg1 = adsTypeId;
        msg.arg2 = adsidId;
        AdsType = ADS_TYPE.values()[adsTypeId];
        AdsTypeId = adsTypeId;
        AdsIndex = adsidId;
        handler.sendMessage(msg);
    }
}
