/*
 * Follows a cold start from the launcher activity through the splash ad to the game screen,
 * building each next activity from the intent the one before it started. The main looper is idled
 * by hand so that posted work and delays run at chosen points. The splash moves on after three
 * seconds, and the banner appears one second after the game screen's start-up work has run.
 * BannerExpressActivity.mBannerContainerLayout is static, so it is cleared first to make the null
 * check after game start meaningful.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privino.ads.manage.BannerExpressActivity;
import com.privino.ads.manage.RewardVideo_AD;
import com.privino.ads.manage.SplashActivity;
import com.seldeno.clock.JudgeInternActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as the launcher does and follows it into the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsThroughTheSplashAdIntoTheGame() {
        BannerExpressActivity.mBannerContainerLayout = null;
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        // The launcher asks for two permissions under request code 0x400; answering both as denied
        // still lets it move on to the splash.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(0x400, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the work the permission result posted, which starts SplashActivity and finishes the
        // launcher.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Clearing the started intents makes the later null check reflect only what the splash
        // itself starts.
        shadowOf(launcher).clearNextStartedActivities();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the content frame is the splash container, and its single child is
        // the splash ad view.
        ViewGroup splashContainer = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, splashContainer.getChildCount());
        // The splash must not leave before its delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three seconds of looper time let the splash start GameActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent toGame = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), toGame.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, toGame).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The game content is a Cocos2dxGLSurfaceView, and the decor view carries the low-profile
        // system UI flag.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE,
                game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Idling runs the posted start-up work: a reward video becomes loaded and the packaged ad
        // manager first logs that billing is unavailable, but no banner exists yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardVideo_AD.mVideoAd.isValid());
        assertTrue(ShadowLog.getLogsForTag(com.adsdk.AdsManager.TAG).get(0).msg.startsWith("billing unavailable"));
        assertNull(BannerExpressActivity.mBannerContainerLayout);

        // One more second creates the banner container, adds it to the game's content frame at top
        // centre and puts one ad view in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup banner = BannerExpressActivity.mBannerContainerLayout;
        assertNotNull(banner);
        assertEquals(content, banner.getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
    }
}
