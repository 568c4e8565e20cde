/*
 * Checks that GameActivity passes screen broadcasts, its own lifecycle and the exit prompt on to
 * the packaged com.adsdk.AdsManager. ShadowPackagedAds stands in for that class, and its static
 * list records each resume, pause and destroy in call order. The list is cleared after setup, so
 * calls made while the activity comes up do not count. Every broadcast and dialog click is
 * followed by a main looper idle, so receivers and posted work run before the assertions.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ShadowPackagedAds.class)
public class GameActivityTest {

    /** Records what SdkManager hands on to the packaged ad manager, whose bodies are empty. */
    @Implements(com.adsdk.AdsManager.class)
    public static class ShadowPackagedAds {
        /**
         * The list is static, so it outlives each shadow instance, and startGame is the only place
         * it is cleared.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void resume() {
            calls.add("resume");
        }

        @Implementation
        protected static void pause() {
            calls.add("pause");
        }

        @Implementation
        protected static void destroy() {
            calls.add("destroy");
        }
    }

    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // Clearing after setup drops the calls made during create and resume.
        ShadowPackagedAds.calls.clear();
    }

    @Test
    public void screenBroadcastsAndLifecycleReachTheSdkManager() {
        // Screen off pauses the ads, but screen on alone brings no resume; only
        // ACTION_USER_PRESENT adds it.
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pause"), ShadowPackagedAds.calls);
        game.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pause", "resume"), ShadowPackagedAds.calls);

        ShadowPackagedAds.calls.clear();
        // Driving the activity's own lifecycle gives the same pause then resume pair.
        controller.pause().resume();
        assertEquals(Arrays.asList("pause", "resume"), ShadowPackagedAds.calls);
    }

    @Test
    public void exitDialogQuitsOnlyOnConfirm() throws InterruptedException {
        // Cancel hides the prompt, keeps the game running and makes no call on the ad manager.
        callGameExitFromTheGameThread();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        assertTrue(ShadowPackagedAds.calls.isEmpty());

        // Confirm finishes the activity and calls destroy exactly once.
        callGameExitFromTheGameThread();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(Arrays.asList("destroy"), ShadowPackagedAds.calls);
    }

    /**
     * callGameExit is run on a separate thread, as a game thread would run it, and joined so the
     * call has returned. The main looper is then idled so whatever it posted, here the dialog, is
     * showing before the test looks for it.
     */
    private void callGameExitFromTheGameThread() throws InterruptedException {
        Thread gameThread = new Thread(new Runnable() {
            @Override
            public void run() {
                GameActivity.callGameExit();
            }
        });
        gameThread.start();
        gameThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
