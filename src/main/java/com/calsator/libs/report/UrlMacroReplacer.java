package com.calsator.libs.report;

import com.calsator.libs.bean.VideoBean;

/**
 * Fills an ad address's macros from the bean: the touch coordinates and the device id.
 */
public class UrlMacroReplacer {

    public static String replace(String url, VideoBean bean) {
        // Every occurrence of each macro is replaced. A null device id becomes empty, so
        // "id=__DEVICE_ID__" becomes "id=". The url must not be null.
        return url.replace("__DOWN_X__", String.valueOf(bean.downX))
                .replace("__DOWN_Y__", String.valueOf(bean.downY))
                .replace("__UP_X__", String.valueOf(bean.upX))
                .replace("__UP_Y__", String.valueOf(bean.upY))
                .replace("__DEVICE_ID__", bean.deviceId == null ? "" : bean.deviceId);
    }
}
