package com.calsator.libs.bean;

import android.view.MotionEvent;

import com.calsator.libs.report.VideoReportEvent;

import java.io.Serializable;

/**
 * One video ad: what VideoActivity shows and plays, where a click leads, and the play and touch
 * state that its reports carry.
 */
public class VideoBean implements Serializable {

    public String title;
    public String desc;
    public String iconUrl;
    public String buttonText;
    public String coverImage;
    public String playUrl;
    /** The end page's source; coverType says how it is shown. */
    public String videoUrl;
    public int coverType; // 1：图片，2：html，3：网页地址
    public String landingUrl;
    public String deepLink;
    public boolean isApp;
    public String packageName;
    public String downloadUrl;
    public boolean skipAllowed;
    /** The report address; its macros (UrlMacroReplacer) and __EVENT__ are filled per report. */
    public String reportUrl;

    public String deviceId;
    public String deviceInfo;

    public int watchTime;
    public int playBeginFlag;
    public int playStatus;
    public int completeFlag;
    public String remainTime;
    public String fullTime;

    public int downX;
    public int downY;
    public int upX;
    public int upY;

    /**
     * Keeps raw screen coordinates truncated to int, so 12.7 becomes 12. Only the latest down and
     * up pair is kept.
     */
    public void recordTouch(MotionEvent event, boolean down) {
        if (down) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
        } else {
            upX = (int) event.getRawX();
            upY = (int) event.getRawY();
        }
    }

    public AdvertModel toAdvertModel(VideoReportEvent reportEvent) {
        AdvertModel advert = new AdvertModel();
        // The model points at this same bean, so touches recorded later are visible through it.
        advert.bean = this;
        advert.reportEvent = reportEvent;
        advert.downloadUrl = downloadUrl;
        // adUrl takes the deep link, not the landing address.
        advert.adUrl = deepLink;
        return advert;
    }
}
