/*
 * report is package-private, so outside code sends reports through VideoReportEvent or
 * reportDeepLink. A null bean or an empty reportUrl sends nothing. Macros are filled when report
 * is called, so a touch recorded afterward does not change a request that is already queued.
 */
package com.calsator.libs.report;

import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a report as one HTTP GET of the bean's report address, its macros filled and the event's
 * name put in place of __EVENT__, in order, off the main thread.
 */
public class AdReporter {

    private static final String TAG = "AdReporter";
    /**
     * With a single worker thread, one slow request can hold back every report queued behind it,
     * for up to 10 seconds to connect plus 10 to read.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    static void report(VideoBean bean, String event) {
        if (bean == null || StringUtils.isEmpty(bean.reportUrl)) {
            return;
        }
        // Example: with reportUrl /r?e=__EVENT__&x=__DOWN_X__ and downX 12, a click report
        // requests /r?e=click&x=12. Macros are replaced first, so the event name is never searched
        // for macros.
        final String url = UrlMacroReplacer.replace(bean.reportUrl, bean).replace("__EVENT__", event);
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                send(url);
            }
        });
    }

    public static void reportDeepLink(AdvertModel advert) {
        if (advert != null && advert.bean instanceof VideoBean) {
            report((VideoBean) advert.bean, "deeplink");
        }
    }

    private static void send(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode sends the request and waits for the status line. The body is not
            // read, and any failure, including a malformed address, is only logged at info level.
            Logger.debug(TAG, "report " + url + " -> " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Logger.info(TAG, "report failed " + url + ": " + e);
        }
    }
}
