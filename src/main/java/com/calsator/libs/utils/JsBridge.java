/*
 * The constructor enables JavaScript on the given WebView and registers this object under the name
 * the page's script uses, so it must run before the page loads. setCallback must also be called
 * before the page makes any call.
 */
package com.calsator.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The page's interface "JsBridge": its script calls JsBridge.pageLoaded(), JsBridge.contentReady()
 * and JsBridge.close(), which reach the callback on the UI thread.
 */
public class JsBridge {

    public interface JsCallback {
        void onPageLoaded();

        void onContentReady();

        void onCloseRequest();
    }

    private final Activity activity;
    /**
     * Read on the UI thread when a posted call runs, so whichever callback is set at that moment
     * receives it.
     */
    private JsCallback callback;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "JsBridge");
    }

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    /**
     * Page calls arrive on a WebView background thread. Each one is posted to the activity's UI
     * thread, where the callback may touch views.
     */
    @JavascriptInterface
    public void pageLoaded() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onPageLoaded();
            }
        });
    }

    @JavascriptInterface
    public void contentReady() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onContentReady();
            }
        });
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onCloseRequest();
            }
        });
    }
}
