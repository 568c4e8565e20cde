package com.calsator.libs.service;

import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.manager.AdvertManager;
import com.calsator.libs.report.VideoReportEvent;

/**
 * Starts the download of a video ad's app.
 */
public class VideoService {

    public static void startDownload(VideoBean bean, VideoReportEvent reportEvent) {
        // Needs QYSdk.init() first. The download is enqueued at once, with no question asked here.
        AdvertManager.getInstance().download(bean.toAdvertModel(reportEvent));
    }
}
