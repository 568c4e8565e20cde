/*
 * Each method names one event and passes the bean to AdReporter.report, which fills the bean's
 * report address. The class has no fields, so any instance sends the same reports. Being
 * Serializable lets it ride inside AdvertModel.
 */
package com.calsator.libs.report;

import com.calsator.libs.bean.VideoBean;

import java.io.Serializable;

/**
 * The reports of one video ad's screens; each sends one GET through AdReporter.
 */
public class VideoReportEvent implements Serializable {

    /**
     * Every method here is a no-op for a null bean or a bean whose reportUrl is empty, because
     * AdReporter.report checks both before queuing anything.
     */
    public void reportShow(VideoBean bean) {
        AdReporter.report(bean, "show");
    }

    public void reportClick(VideoBean bean) {
        AdReporter.report(bean, "click");
    }

    public void reportExitConfirm(VideoBean bean) {
        AdReporter.report(bean, "exit_confirm");
    }

    public void reportSoundOn(VideoBean bean) {
        AdReporter.report(bean, "sound_on");
    }

    public void reportSoundOff(VideoBean bean) {
        AdReporter.report(bean, "sound_off");
    }

    public void reportPermissionDenied(VideoBean bean) {
        AdReporter.report(bean, "permission_denied");
    }

    public void reportPackageMissing(VideoBean bean) {
        AdReporter.report(bean, "package_missing");
    }

    /**
     * play_end and play_finish are distinct event names. Which moment of playback sends each one
     * is decided by the caller.
     */
    public void reportPlayEnd(VideoBean bean) {
        AdReporter.report(bean, "play_end");
    }

    public void reportPlayFinish(VideoBean bean) {
        AdReporter.report(bean, "play_finish");
    }

    public void reportRepeat(VideoBean bean) {
        AdReporter.report(bean, "repeat");
    }

    public void reportComplete(VideoBean bean) {
        AdReporter.report(bean, "complete");
    }

    /**
     * The rate is appended to the name, so a rate of 25 sends the event progress_25 in place of
     * __EVENT__.
     */
    public void reportProgress(VideoBean bean, int rate) {
        AdReporter.report(bean, "progress_" + rate);
    }

    public void reportError(VideoBean bean) {
        AdReporter.report(bean, "error");
    }

    public void reportInterrupt(VideoBean bean) {
        AdReporter.report(bean, "interrupt");
    }

    public void reportWebOpen(VideoBean bean) {
        AdReporter.report(bean, "web_open");
    }

    public void reportAdTouch(VideoBean bean) {
        AdReporter.report(bean, "ad_touch");
    }

    public void reportClose(VideoBean bean) {
        AdReporter.report(bean, "close");
    }

    public void reportDestroy(VideoBean bean) {
        AdReporter.report(bean, "destroy");
    }
}
