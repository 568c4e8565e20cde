/*
 * Robolectric tests drive VideoActivity and WebAdActivity with a fake 3000 ms media source and a
 * local HTTP server that records the query of each report. Each test builds a VideoBean, starts
 * the activity with it as the bean extra, hands the TextureView a surface by hand, then polls with
 * waitFor. waitFor idles the main looper while the report thread and the player catch up.
 * RewardVideoCallbackEvent states are collected by an EventBus subscriber registered around each
 * test.
 */
package com.calsator.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.bus.EventBus;
import com.calsator.libs.bus.EventSubscriber;
import com.calsator.libs.event.RewardVideoCallbackEvent;
import com.calsator.libs.report.VideoReportEvent;
import com.calsator.libs.ui.activity.VideoActivity;
import com.calsator.libs.ui.activity.WebAdActivity;
import com.calsator.libs.utils.JsBridge;
import com.calsator.libs.widget.video.MyVideoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Never fetched over the network: setUp registers it with ShadowMediaPlayer, so preparing this
     * source yields a 3000 ms media.
     */
    private static final String VIDEO = "http://127.0.0.1/ad.mp4";

    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private final List<Integer> states = new ArrayList<>();
    /**
     * Keeps only the state numbers of RewardVideoCallbackEvent posts; other event types are
     * ignored.
     */
    private final EventSubscriber subscriber = new EventSubscriber() {
        @Override
        public void onEvent(Object event) {
            if (event instanceof RewardVideoCallbackEvent) {
                states.add(((RewardVideoCallbackEvent) event).getState());
            }
        }
    };
    private HttpServer server;
    private String reportUrl;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QYSdk.init(app);
        // The grant makes a WRITE_EXTERNAL_STORAGE check on the application pass, so the download
        // path can be reached.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MediaInfo(3000, 0) means a duration of 3000 ms and no preparation delay, so preparation
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Port 0 lets the system choose a free port, which is read back below to build reportUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/r", exchange -> {
            reports.add(exchange.getRequestURI().getQuery());
            // Status 204 with length -1 sends no body; AdReporter reads only the status code.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // Only __EVENT__ and __DOWN_X__ appear, so each recorded query looks like e=show&x=0, and
        // a touch at x 12 shows as x=12.
        reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/r?e=__EVENT__&x=__DOWN_X__";
        EventBus.getInstance().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(subscriber);
        server.stop(0);
    }

    private VideoBean bean() {
        VideoBean bean = new VideoBean();
        bean.title = "Title";
        bean.desc = "Desc";
        bean.playUrl = VIDEO;
        // The landing address carries __DOWN_X__ too, so the tests can see the touch coordinate
        // filled into the landing page's webUrl.
        bean.landingUrl = "http://127.0.0.1/land?x=__DOWN_X__";
        bean.reportUrl = reportUrl;
        return bean;
    }

    private ActivityController<VideoActivity> start(VideoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("bean", bean);
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        MyVideoView video = controller.get().findViewById(R.id.video_view);
        TextureView texture = (TextureView) video.getChildAt(0);
        // The surface callback is called by hand because MyVideoView opens the player only once it
        // has both a surface and the video from setVideo.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        return controller;
    }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so posted callbacks run. The
     * sleep gives the report thread and the server time to work.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private VideoActivity startAndAwaitReady(VideoBean bean) throws InterruptedException {
        // Cleared first so that a ready state from an earlier activity in the same test does not
        // satisfy the wait.
        states.clear();
        VideoActivity activity = start(bean).get();
        // State 7 is ready in RewardVideoCallbackEvent's numbering.
        waitFor(() -> states.contains(7));
        return activity;
    }

    private void waitForReport(String report) throws InterruptedException {
        waitFor(() -> reports.contains(report));
    }

    private static int drawableOf(View button) {
        // Reads the drawable resource the image button was created from, which tells the two sound
        // icons apart.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoPlaysToItsEndPage() throws Exception {
        VideoActivity activity = startAndAwaitReady(bean());
        assertEquals("Title", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_desc).getVisibility());
        TextView detail = activity.findViewById(R.id.bn_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(activity.getString(R.string.qys_look_detail), detail.getText().toString());
        MyVideoView video = activity.findViewById(R.id.video_view);
        // MyVideoView hides the cover before it starts the player, so the cover must already be
        // gone once isPlaying is true.
        waitFor(video::isPlaying);
        assertEquals(View.GONE, video.getCoverView().getVisibility());
        waitFor(() -> activity.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);

        View sound = activity.findViewById(R.id.bn_sound);
        // Two clicks switch the sound off and then on again; each click changes the icon and sends
        // a sound_off or sound_on report, checked below.
        sound.performClick();
        assertEquals(R.drawable.qys_ic_volume_off, drawableOf(sound));
        sound.performClick();
        assertEquals(R.drawable.qys_ic_volume_on, drawableOf(sound));

        // Advancing the looper by 3 seconds runs the 3000 ms fake media to its end, which leads to
        // state 6, complete, and to the landing page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> states.contains(6));
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), landing.getComponent().getClassName());
        // No touch was recorded, so __DOWN_X__ is filled with 0 in the landing address.
        assertEquals("http://127.0.0.1/land?x=0", landing.getStringExtra("webUrl"));
        // is_finish is true for the page opened after a completed play; the click test below sees
        // false for a click during play.
        assertTrue(landing.getBooleanExtra("is_finish", false));
        waitForReport("e=complete&x=0");
        assertTrue(reports.containsAll(Arrays.asList("e=show&x=0", "e=sound_off&x=0", "e=sound_on&x=0")));

        WebAdActivity web = Robolectric.buildActivity(WebAdActivity.class, landing).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        ((JsBridge) shadowOf(page).getJavascriptInterface("JsBridge")).contentReady();
        // A touch on the page is reported as ad_touch, and the close button then sends close; both
        // reports are awaited below.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        web.findViewById(R.id.close_btn).performClick();
        waitForReport("e=close&x=0");
        assertTrue(reports.contains("e=ad_touch&x=0"));
    }

    @Test
    public void clickNeedsSkipAllowedOrACompletedPlay() throws Exception {
        VideoActivity locked = startAndAwaitReady(bean());
        locked.findViewById(R.id.bn_detail).performClick();
        // Without skipAllowed and before completion, the detail button only shows a toast, and no
        // click state 4 is posted.
        assertEquals("请先播放完视频", ShadowToast.getTextOfLatestToast());
        assertFalse(states.contains(4));

        VideoBean bean = bean();
        bean.skipAllowed = true;
        VideoActivity open = startAndAwaitReady(bean);
        // The DOWN touch goes through the activity so that the bean records it. The click on the
        // video view then sends state 4 and opens the landing page with x=12.
        open.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
        open.findViewById(R.id.video_view).performClick();
        assertTrue(states.contains(4));
        Intent landing = shadowOf(open).getNextStartedActivity();
        assertEquals("http://127.0.0.1/land?x=12", landing.getStringExtra("webUrl"));
        assertFalse(landing.getBooleanExtra("is_finish", true));
        waitForReport("e=click&x=12");
        // Exactly one click report is expected. The copy lets the stream run over a snapshot while
        // the server may still be adding entries.
        assertEquals(1, new ArrayList<>(reports).stream().filter(report -> report.startsWith("e=click")).count());

        // A second touch at 56 changes the filled address, so the macros are filled from the
        // latest touch on every click.
        open.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 56, 78, 0));
        open.findViewById(R.id.video_view).performClick();
        assertEquals("http://127.0.0.1/land?x=56", shadowOf(open).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void apkLandingUrlIsDownloaded() throws Exception {
        VideoBean bean = bean();
        bean.skipAllowed = true;
        // With this .apk address, the detail click queues exactly one DownloadManager request and
        // starts no activity.
        bean.landingUrl = "http://127.0.0.1/app.apk";
        VideoActivity activity = startAndAwaitReady(bean);
        activity.findViewById(R.id.bn_detail).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void coverTypeSelectsTheEndPage() throws Exception {
        VideoBean image = bean();
        // No media info is registered for this address, so it cannot play, and the screen moves
        // straight to its end page.
        image.playUrl = "http://127.0.0.1/missing.mp4";
        // coverType 1 shows videoUrl as an image in iv_video_end, hides the video view and opens
        // no page.
        image.coverType = 1;
        image.videoUrl = "http://127.0.0.1/end.png";
        VideoActivity imageEnd = start(image).get();
        waitFor(() -> imageEnd.findViewById(R.id.iv_video_end).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, imageEnd.findViewById(R.id.video_view).getVisibility());
        assertNull(shadowOf(imageEnd).getNextStartedActivity());

        for (int coverType = 2; coverType <= 3; coverType++) {
            VideoBean page = bean();
            page.playUrl = image.playUrl;
            page.coverType = coverType;
            // Type 2 passes HTML and expects the type extra 1; type 3 passes an address and
            // expects 0. In both cases the video view stays visible while WebAdActivity is
            // started.
            page.videoUrl = coverType == 2 ? "<p>end</p>" : "http://127.0.0.1/end.html";
            VideoActivity pageEnd = start(page).get();
            waitFor(() -> shadowOf(pageEnd).peekNextStartedActivity() != null);
            Intent web = shadowOf(pageEnd).getNextStartedActivity();
            assertEquals(page.videoUrl, web.getStringExtra("webUrl"));
            assertEquals(coverType == 2 ? 1 : 0, web.getIntExtra("type", 0));
            assertEquals(View.VISIBLE, pageEnd.findViewById(R.id.video_view).getVisibility());
        }
    }

    @Test
    public void closeWhilePlayingAsksFirst() throws Exception {
        ActivityController<VideoActivity> controller = start(bean());
        VideoActivity activity = controller.get();
        MyVideoView video = activity.findViewById(R.id.video_view);
        waitFor(video::isPlaying);
        // Closing during play shows the confirm dialog and pauses the video. The positive button,
        // continue, makes it play again without finishing the activity.
        activity.findViewById(R.id.bn_close).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !video.isPlaying());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(video::isPlaying);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.bn_close).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After the negative button, exit, the looper idle lets the activity finish, post close
        // state 5 and send exit_confirm.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(states.contains(5));
        waitForReport("e=exit_confirm&x=0");
        // Destroying after the exit must not post state 5 a second time; the frequency check
        // expects exactly one.
        controller.destroy();
        assertEquals(1, Collections.frequency(states, 5));
    }

    @Test
    public void closingBeforeThePlayerIsMadeStillFreesIt() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        List<ShadowMediaPlayer> made = new CopyOnWriteArrayList<>();
        // Blocking in the create listener holds up the player's creation until after destroy.
        // Because destroy still returns, creation runs off the test thread.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            made.add(shadow);
            try {
                closed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        start(bean()).destroy();
        closed.countDown();
        // END is the state after release, so the one player made after destroy is still freed.
        waitFor(() -> made.size() == 1 && made.get(0).getState() == ShadowMediaPlayer.State.END);
        // Reset so that later tests create players without blocking.
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void startWithoutBeanJustCloses() {
        // Without a bean extra the activity finishes during setup. Through destroy it posts close
        // exactly once, giving the list [5].
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertEquals(Arrays.asList(5), states);
    }

    @Test
    public void reportNeedsAReportUrl() throws Exception {
        VideoBean silent = bean();
        silent.reportUrl = null;
        // A null reportUrl sends nothing, so only the second close reaches the server.
        new VideoReportEvent().reportClose(silent);
        new VideoReportEvent().reportClose(bean());
        waitForReport("e=close&x=0");
        // Comparing with a one-item list also shows that no other request arrived.
        assertEquals(Arrays.asList("e=close&x=0"), reports);
    }
}
