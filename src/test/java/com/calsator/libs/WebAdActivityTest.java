/*
 * Drives the web ad screen and its install dialog under Robolectric, and checks which events they
 * post and which activities or downloads they start. A subscriber registered in setUp and removed
 * in tearDown collects every HtmlEvent posted on the shared EventBus, in posting order. Each
 * activity is built through open, which points the given intent at WebAdActivity. The shadows of
 * WebView, PackageManager and DownloadManager stand in for page loads, installed handlers and
 * queued downloads. The tests cover touch and close reporting, the branch taken for each download
 * link, and the dialog that queues a download only on confirm.
 */
package com.calsator.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.bus.EventBus;
import com.calsator.libs.bus.EventSubscriber;
import com.calsator.libs.event.HtmlEvent;
import com.calsator.libs.ui.activity.WebAdActivity;
import com.calsator.libs.ui.dialog.DialogActivity;
import com.calsator.libs.utils.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebAdActivityTest {
    /**
     * Loopback link to an APK file that is handed to the download listener; it goes in with a
     * package-archive or empty MIME type, while the PDF link further down takes the plain view
     * path.
     */
    private static final String APK = "http://127.0.0.1/app.apk";

    /**
     * Assertions index into this list in posting order, so get(0) is the first ad page event the
     * activity sent in the current test.
     */
    private final List<HtmlEvent> events = new ArrayList<>();
    private final EventSubscriber subscriber = new EventSubscriber() {
        @Override
        public void onEvent(Object event) {
            // Other objects posted on the bus are dropped, so counts such as the final size of 2
            // see only ad page events.
            if (event instanceof HtmlEvent) {
                events.add((HtmlEvent) event);
            }
        }
    };
    private Application app;

    @Before
    public void setUp() {
        // QYSdk is initialised with the Robolectric application before any activity is built,
        // because every open call creates its activity against this same application.
        app = RuntimeEnvironment.getApplication();
        QYSdk.init(app);
        EventBus.getInstance().register(subscriber);
    }

    @After
    public void tearDown() {
        // The bus is a shared singleton, so unregistering keeps this test's subscriber and list
        // from receiving events in later tests.
        EventBus.getInstance().unregister(subscriber);
    }

    private WebAdActivity open(Intent intent) {
        intent.setClass(app, WebAdActivity.class);
        // setup() runs create, start, resume and visible, so the WebView has already loaded its
        // URL or HTML data by the time the activity is returned.
        return Robolectric.buildActivity(WebAdActivity.class, intent).setup().get();
    }

    private static ShadowWebView webOf(WebAdActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    private ShadowDownloadManager downloads() {
        // The shadow keeps every request enqueued since the application was created for this test,
        // so the counts below add up across several opened activities.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void landingPageReportsTouchesAfterContentReadyAndCloses() {
        WebAdActivity activity = open(new Intent().putExtra("webUrl", "http://127.0.0.1/land"));
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/land", shadowOf(web).getLastLoadedUrl());
        // An ACTION_UP that arrives before the page has signalled readiness must not produce any
        // event.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(events.isEmpty());

        ((JsBridge) shadowOf(web).getJavascriptInterface("JsBridge")).contentReady();
        // The same touch, sent after contentReady on the interface registered as JsBridge, becomes
        // the first event and is a click.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(events.get(0).isClicked());

        // The close button posts the second event, a close, and finishes the activity.
        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(events.get(1).isClosed());
        assertTrue(activity.isFinishing());

        // With type 1 the webUrl extra is HTML, loaded as data with a base URL instead of being
        // fetched as a link.
        WebAdActivity html = open(new Intent().putExtra("webUrl", "<p>ad</p>").putExtra("type", 1));
        assertEquals("<p>ad</p>", webOf(html).getLastLoadDataWithBaseURL().data);
        html.findViewById(R.id.back_tv).performClick();
        assertTrue(html.isFinishing());
        // The back button finishes the page without posting, so only the click and close from the
        // first page remain.
        assertEquals(2, events.size());
    }

    @Test
    public void apkDownloadOpensDeepLinkOrAsksOrDownloads() {
        VideoBean bean = new VideoBean();
        bean.deepLink = "adapp://open";
        // toAdvertModel(null) turns the bean into the AdvertModel sent as the bean extra, and the
        // deep link it carries is tried before any download.
        Intent withAdvert = new Intent().putExtra("webUrl", "http://127.0.0.1/land").putExtra("bean", bean.toAdvertModel(null));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.adapp";
        handler.activityInfo.name = "Main";
        // Registering a resolver for ACTION_VIEW on the deep link makes the link resolvable for
        // the activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.deepLink)), handler);

        WebAdActivity deepLink = open(withAdvert);
        // With a handler present nothing is queued: the deep link is started with
        // FLAG_ACTIVITY_NEW_TASK and the ad page finishes.
        webOf(deepLink).getDownloadListener().onDownloadStart(APK, "", "", "application/vnd.android.package-archive", 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(bean.deepLink), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(deepLink.isFinishing());

        // With no handler and package installs refused, the download goes to DialogActivity with
        // the link as downloadUrl, and no request is queued yet.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.deepLink)), "com.example.adapp");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        webOf(open(withAdvert)).getDownloadListener().onDownloadStart(APK, "", "", "", 1);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(APK, ((AdvertModel) ask.getSerializableExtra("bean")).downloadUrl);
        assertEquals(0, downloads().getRequestCount());

        // Once installs may be requested, the same link is queued at once on DownloadManager.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        webOf(open(withAdvert)).getDownloadListener().onDownloadStart(APK, "", "", "", 1);
        assertEquals(1, downloads().getRequestCount());
        assertEquals(Uri.parse(APK), shadowOf(downloads().getRequest(0)).getUri());

        // A non-package link goes to an ACTION_VIEW intent instead, and the request count stays at
        // 1 from the case above.
        webOf(open(withAdvert)).getDownloadListener().onDownloadStart("http://127.0.0.1/doc.pdf", "", "", "application/pdf", 1);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/doc.pdf"), view.getData());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void installDialogDownloadsOnlyOnConfirm() {
        AdvertModel advert = new AdvertModel();
        advert.downloadUrl = APK;
        Intent intent = new Intent(app, DialogActivity.class).putExtra("bean", advert);

        // Cancel finishes the dialog activity and queues nothing; idling the main looper runs any
        // work the click posted.
        DialogActivity cancelled = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
        assertEquals(0, downloads().getRequestCount());

        // Confirm finishes the activity as well and queues one request.
        DialogActivity confirmed = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed.isFinishing());
        assertEquals(1, downloads().getRequestCount());
    }
}
