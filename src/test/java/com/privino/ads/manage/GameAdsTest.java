/*
 * Exercises the Java side of the game's ad bridge: sendAds requests by type and id, the switch
 * table pushed to native code, the downloaded switch configuration and a few helpers.
 * ShadowNativeAds stands in for AdsManager's two native entry points and records each call as
 * text, so results are compared as strings such as callback 3 5 true or 2 1 false. Ad activity is
 * read back through log lines under the AdSlotEventListener tag. ShadowLog and the call list are
 * reset after the game starts, so only each test's own output counts. Configuration tests run a
 * local HttpServer on a free port and point GameConfig.adConfigUrl at it.
 */
package com.privino.ads.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.game.GameActivity;
import com.seldeno.clock.utils.ToastUtil;
import com.seldeno.clock.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hfaw.privino.allConfig.GameConfig;
import hfaw.privino.allConfig.GameSwitches;
import hfaw.privino.allNetWork.NetWorkHandler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameAdsTest.ShadowNativeAds.class)
public class GameAdsTest {

    /** The game's native side: records the JNI calls that AdsManager makes into it. */
    @Implements(AdsManager.class)
    public static class ShadowNativeAds {
        /**
         * Synchronized because the download test polls the size from the test thread while calls
         * may be added from another thread.
         */
        static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        @Implementation
        protected static void doAdsCallback(int type, int id, boolean results) {
            // Callback entries start with the word callback, which tells them apart from switch
            // entries made of type, id and state.
            calls.add("callback " + type + " " + id + " " + results);
        }

        @Implementation
        protected static void setAdsSwitch(int type, int id, boolean isOpen) {
            calls.add(type + " " + id + " " + isOpen);
        }
    }

    private GameActivity game;
    private HttpServer server;
    /**
     * Both fields are volatile because the server's handler thread reads answer and writes query,
     * while the test thread does the opposite.
     */
    private volatile String answer;
    private volatile String query;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Idling before the reset lets start-up posted work run first, so its calls and logs are
        // cleared too.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNativeAds.calls.clear();
        ShadowLog.reset();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private List<String> adLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdSlotEventListener")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void sendAdsServesWhatTheGameAsksFor() {
        // ADS_VIDEO has ordinal 3, so the native side gets type 3, id 5, true after play, reward
        // and close; a video is loaded again afterwards.
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_VIDEO.ordinal(), 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("callback 3 5 true"), ShadowNativeAds.calls);
        assertTrue(adLogs().containsAll(Arrays.asList("onPlay: ", "onReward: true", "onClose: ")));
        assertTrue(RewardVideo_AD.mVideoAd.isValid());
        assertTrue(ShadowToast.showedToast("can give reward: true"));

        // Open, close and reopen leave the shared banner container with one, zero and one child.
        BannerExpressActivity.mBannerContainerLayout = null;
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_OPEN_BANNER.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BannerExpressActivity.mBannerContainerLayout.getChildCount());
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_CLOSE_BANNER.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BannerExpressActivity.mBannerContainerLayout.getChildCount());
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_OPEN_BANNER.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BannerExpressActivity.mBannerContainerLayout.getChildCount());

        // After the interstitial has been shown, its ad object is no longer valid.
        InteractionExpressActivity.mInterstitialAd = null;
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_PLAQUE.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InteractionExpressActivity.mInterstitialAd.isValid());

        ShadowLog.reset();
        // A full-screen video logs onShow and also leaves the interstitial invalid.
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FULL_vIDEO.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adLogs().contains("onShow: "));
        assertFalse(InteractionExpressActivity.mInterstitialAd.isValid());

        // The five-star request opens an ACTION_VIEW intent with the market scheme.
        AdsManager.sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void videoThatIsNotReadyIsReloadedInsteadOfShown() {
        // Both requests are queued before the looper runs: the first plays and reports true, the
        // second finds no ready video and reports false, and only one play is logged against three
        // loads.
        AdsManager.sendAds(3, 1);
        AdsManager.sendAds(3, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("callback 3 1 true", "callback 3 1 false"), ShadowNativeAds.calls);
        assertEquals(1, Collections.frequency(adLogs(), "onPlay: "));
        assertEquals(3, Collections.frequency(adLogs(), "onLoaded: "));
        assertTrue(RewardVideo_AD.mVideoAd.isValid());
    }

    @Test
    public void setOpenAdsFollowsFullScreenTouch() {
        // With full-screen touch off, setOpenAds pushes 30 switches, ids 0 to 9 for each of types
        // 0, 2 and 3. Type 0 is all off and type 3 all on, while type 2 is off only for ids 1, 2,
        // 4, 5 and 6; for example, id 3 gives 2 3 true.
        GameSwitches.getFulScnTouchEnabled = 0;
        AdsManager.setOpenAds();
        assertEquals(30, ShadowNativeAds.calls.size());
        for (int i = 0; i < 10; i++) {
            assertTrue(ShadowNativeAds.calls.contains("0 " + i + " false"));
            boolean plaqueOpen = !Arrays.asList(1, 2, 4, 5, 6).contains(i);
            assertTrue(ShadowNativeAds.calls.contains("2 " + i + " " + plaqueOpen));
            assertTrue(ShadowNativeAds.calls.contains("3 " + i + " true"));
        }

        ShadowNativeAds.calls.clear();
        // With full-screen touch on, no switch is pushed as off.
        GameSwitches.getFulScnTouchEnabled = 1;
        AdsManager.setOpenAds();
        assertFalse(ShadowNativeAds.calls.toString().contains("false"));
    }

    private void serveConfiguration() throws Exception {
        // Port 0 lets the system pick a free port; the handler records the request's query and
        // replies with the current answer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        GameConfig.adConfigUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @Test
    public void downloadedConfigurationSetsTheSwitches() throws Exception {
        serveConfiguration();
        answer = "0 1 0 0 0 1 1 1 0 0 1 4278190080 3 1";
        AdsManager.getGameDataFromNetService();
        // The download runs off the test thread, so the loop waits up to ten seconds for the 30
        // switch calls a parsed answer leads to.
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowNativeAds.calls.size() < 30 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The request carries gameId as its only query, and setSwitches gives back the parsed
        // values in the same text form.
        assertEquals("gameId=" + GameSwitches.GAME_ID, query);
        assertEquals(answer, GameSwitches.setSwitches());
        assertTrue(ShadowNativeAds.calls.contains("2 1 false"));
    }

    @Test
    public void failedDownloadLeavesTheSwitches() throws Exception {
        String before = GameSwitches.setSwitches();
        // Binding and then closing a socket yields a port with nothing listening, so the first run
        // fails to connect.
        ServerSocket closed = new ServerSocket(0);
        GameConfig.adConfigUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/config";
        closed.close();
        new NetWorkHandler().run();

        serveConfiguration();
        // Too few fields, and then a non-number in the eleventh place, are both rejected.
        answer = "0 1 0";
        new NetWorkHandler().run();
        answer = "0 1 0 0 0 1 1 1 0 0 x 4278190080 3 1";
        new NetWorkHandler().run();

        // Each run is called directly, so it finishes before this point; each of the three
        // failures logs once under NetWorkHandler, and none changes the switches or reaches native
        // code.
        assertEquals(before, GameSwitches.setSwitches());
        assertTrue(ShadowNativeAds.calls.isEmpty());
        assertEquals(3, ShadowLog.getLogsForTag("NetWorkHandler").size());
    }

    @Test
    public void packagedAdCallsForTheGameScripts() {
        // No log appears at start; after six seconds of looper time the packaged manager has
        // logged twice.
        assertTrue(ShadowLog.getLogsForTag(com.adsdk.AdsManager.TAG).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, ShadowLog.getLogsForTag(com.adsdk.AdsManager.TAG).size());

        // showInterstitial counts isLastTimeShowed up from 0 to 5, and the sixth call sets it back
        // to 0.
        com.adsdk.AdsManager.isLastTimeShowed = 0;
        for (int call = 1; call <= 5; call++) {
            com.adsdk.AdsManager.showInterstitial();
            assertEquals(call, com.adsdk.AdsManager.isLastTimeShowed);
        }
        com.adsdk.AdsManager.showInterstitial();
        assertEquals(0, com.adsdk.AdsManager.isLastTimeShowed);
        assertEquals(1, com.adsdk.AdsManager.isRewardAdReady());
        assertEquals(1, com.adsdk.AdsManager.isIntertistAdReady());
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp-440dpi")
    public void utilsAndToasts() {
        // The qualifiers give density 2.75. Landscape is requested, and width reads 880 px, which
        // is 320 dp times 2.75. 10 dp is 27.5 px, read as 27, while 1080 px is about 392.7 dp,
        // read as 393.
        Utils.changeScreenOrientation(game);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(880, Utils.getScreenWidth(game));
        assertEquals(27, Utils.dp2px(game, 10));
        assertEquals(393, Utils.px2dp(game, 1080));
        // A file missing from the assets gives null.
        assertNull(Utils.getAssetsResource(game, "missing.png"));

        // A null message is shown as the text null.
        ToastUtil.makeShortToast(RuntimeEnvironment.getApplication(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("null", ShadowToast.getTextOfLatestToast());
    }
}
