/*
 * A single shared instance turns an AdvertModel's downloadUrl into a DownloadManager request. It
 * uses the context saved by QYSdk.init, so init has to run first.
 */
package com.calsator.libs.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.AdvertModel;

/**
 * Downloads an advert's app through Android's DownloadManager.
 */
public class AdvertManager {

    private static final AdvertManager INSTANCE = new AdvertManager();

    public static AdvertManager getInstance() {
        return INSTANCE;
    }

    public void download(AdvertModel advert) {
        DownloadManager downloadManager = (DownloadManager) QYSdk.getAppContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is typed as an APK and shows a notification while running and after
        // completion. enqueue returns at once, and the system service does the transfer.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(advert.downloadUrl));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }
}
