/*
 * Shows an ad landing page in a WebView, loading either an address or an HTML string as chosen by
 * the "type" extra. After the page signals content ready, touches are reported, and closes are
 * reported too: when is_finish is true through the VideoReportEvent in the passed AdvertModel,
 * otherwise as an HtmlEvent on the EventBus. JsBridge callbacks set contentReady and can close the
 * page. APK downloads started by the page go through handleAdClick, which opens a deep link, shows
 * DialogActivity or starts a download, and then the page finishes.
 */
package com.calsator.libs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.calsator.libs.R;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.bus.EventBus;
import com.calsator.libs.event.HtmlEvent;
import com.calsator.libs.manager.AdvertManager;
import com.calsator.libs.report.AdReporter;
import com.calsator.libs.report.VideoReportEvent;
import com.calsator.libs.ui.dialog.DialogActivity;
import com.calsator.libs.utils.AdClickHelper;
import com.calsator.libs.utils.DeepLinkChecker;
import com.calsator.libs.utils.InstalledChecker;
import com.calsator.libs.utils.JsBridge;
import com.calsator.libs.utils.Logger;

public class WebAdActivity extends Activity implements View.OnClickListener,
		JsBridge.JsCallback {

	private String logTag = getClass().getSimpleName();

	private Context context;
	private WebView webView;
	private String webUrl;
	private int pageType; // 0:url; 1:html
	/**
	 * Set by onContentReady; touches before then are not reported.
	 */
	private boolean contentReady = false;

	private AdClickHelper adHelper;
	/**
	 * From is_finish; it selects the reporting path for touches and closes and does not itself
	 * finish the page.
	 */
	private boolean finishOnClose;
	private AdvertModel advert; // 广告实体类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qys_dynamic_webview);
		context = this;

		// Extras are read first because initViews and loadWeb depend on webUrl, pageType,
		// finishOnClose and advert.
		readIntent();

		adHelper = AdClickHelper.getInstance(context);

		Logger.info(logTag, "PluginWebAdActivity onCreate url = " + webUrl);

		initViews();
		loadWeb();
	}

	private void readIntent() {
		Intent intent = getIntent();
		webUrl = intent.getStringExtra("webUrl");
		advert = (AdvertModel) intent.getSerializableExtra("bean");
		pageType = intent.getIntExtra("type", 0);
		finishOnClose = intent.getBooleanExtra("is_finish", false);
	}

	private void initViews() {
		webView = findViewById(R.id.web_view);
		findViewById(R.id.back_tv).setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);

		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_UP:
					if (contentReady) {
						if (finishOnClose) {
							// Reports only when advert carries a VideoBean and a VideoReportEvent;
							// otherwise the touch goes unreported.
							if (advert != null
									&& advert.bean instanceof VideoBean
									&& advert.reportEvent instanceof VideoReportEvent) {
								((VideoReportEvent) advert.reportEvent)
										.reportAdTouch((VideoBean) advert.bean);
							}
						} else {
							HtmlEvent event = new HtmlEvent();
							event.setClicked(true);
							EventBus.getInstance().post(event);
						}
					}
					break;
				}

				// Returning false leaves the touch to the WebView, so links and scrolling still
				// work.
				return false;
			}
		});
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void loadWeb() {
		// The bridge is attached before loading so the page's calls reach this activity's
		// callbacks.
		new JsBridge(this, webView).setCallback(this);
		webView.setDownloadListener(new DownloadHandler());
		if (pageType == 1) {
			// With a null base URL, the string in webUrl is rendered as UTF-8 HTML markup.
			webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8",
					null);
		} else {
			webView.loadUrl(webUrl);
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is torn down after super.onDestroy: child views removed, cache including
		// disk files cleared, then destroyed.
		super.onDestroy();
		webView.removeAllViews();
		webView.clearCache(true);
		webView.destroy();

		Logger.info(logTag, "PluginWebAdActivity onDestroy");
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pKey) {
		// Back walks the web history first; only when none is left does it fall through to
		// onBackPressed, which reports the close.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(pKeyCode, pKey);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.back_tv) {
			// This button leaves without reportClose, unlike close_btn and system back.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		} else if (id == R.id.close_btn) {
			reportClose();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		reportClose();
		super.onBackPressed();
	}

	private void reportClose() {
		if (finishOnClose) {
			if (advert != null && advert.bean instanceof VideoBean
					&& advert.reportEvent instanceof VideoReportEvent) {
				((VideoReportEvent) advert.reportEvent)
						.reportClose((VideoBean) advert.bean);
			}
		} else {
			HtmlEvent event = new HtmlEvent();
			event.setClosed(true);
			EventBus.getInstance().post(event);
		}
	}

	@Override
	public void onLowMemory() {
		webView.removeAllViews();
		System.gc();
		super.onLowMemory();
	}

	/**
	 * DownloadListener
	 */
	private class DownloadHandler implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
									String contentDisposition, String mimeType, long contentLength) {
			// Anything that is not an APK by MIME type or .apk suffix is handed to another app
			// with ACTION_VIEW; an APK with an advert goes through handleAdClick, and this page
			// then finishes.
			if (!"application/vnd.android.package-archive".equals(mimeType)
					&& (url == null || !url.endsWith(".apk"))) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				if (advert != null) {
					advert.downloadUrl = url;
					handleAdClick();
					finish();
				} else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onPageLoaded() {
	}

	@Override
	public void onContentReady() {
		contentReady = true;
	}

	@Override
	public void onCloseRequest() {
		finish();
	}

	private void handleAdClick() {
		if (advert == null) {
			return;
		}

		// A deep link wins when it can be opened; otherwise a false InstalledChecker result shows
		// DialogActivity with the advert, and only a true result starts the download directly.
		if (DeepLinkChecker.canOpen(context, advert.adUrl)) {
			AdReporter.reportDeepLink(advert);
			adHelper.openDeepLink(advert.adUrl);
		} else if (!InstalledChecker.check(context)) {
			Intent intent = new Intent(context, DialogActivity.class);
			intent.putExtra("bean", advert);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			AdvertManager.getInstance().download(advert);
		}
	}
}
