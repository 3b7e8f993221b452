/*
 * Runs SplashActivity under Robolectric through the ad events it can receive and checks where it
 * goes next. Before each test, launch() builds the activity from the app's launcher intent and
 * drains the main looper, so the ad view posted by loadAd() is already in the container. Tests
 * then fire ad events straight on the activity's private listener, or move the looper clock on,
 * and assertMovedOn() checks the handover to LoadSconedActivity.
 */
package com.zennovik.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;
    private ViewGroup container;
    private UnifiedVivoSplashAdListener listener;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails every test, not just one, if the manifest's launcher activity changes.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Without this idle the runnable posted by loadAd() has not run yet, so the container
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        splash = controller.get();
        container = splash.findViewById(R.id.container_splash_ad_view);
        // Read by reflection because the field is private, so renaming it breaks setup for all
        // tests.
        listener = ReflectionHelpers.getField(splash, "mSplashAdListener");
    }

    private void assertMovedOn() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadSconedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Also checks that the next screen can be built from that intent and does not finish
        // itself at once.
        assertFalse(Robolectric.buildActivity(LoadSconedActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void launchShowsAd() {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // Expects "suceess" as the first SDKInit log, spelled as the init callback's method is.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertEquals("onAdShow", ShadowLog.getLogsForTag("zzz").get(1).msg);
    }

    @Test
    public void repeatedAdReadyKeepsOneView() {
        View other = new View(splash);
        // A second onAdReady must replace the shown view rather than add a second child.
        listener.onAdReady(other);
        assertEquals(1, container.getChildCount());
        assertSame(other, container.getChildAt(0));
    }

    @Test
    public void adEndMovesOn() {
        // Five seconds reaches the 5000 ms delay after which onAdTimeOver is posted; a shorter
        // idle leaves the ad running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertMovedOn();
    }

    @Test
    public void adEndWhilePausedWaitsForResume() {
        controller.pause();
        // A skip that arrives while paused must not start the next screen until the activity
        // resumes.
        listener.onAdSkip();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertMovedOn();
    }

    @Test
    public void adFailedMovesOnAtOnce() {
        // Unlike the timeout case, no looper idle is needed: failure moves on synchronously.
        listener.onAdFailed(new VivoAdError(-1, "no ad"));
        assertMovedOn();
    }

    @Test
    public void adClickShowsToast() {
        // The ad view's click listener calls onAdClick, which the activity is expected to show as
        // a toast.
        container.getChildAt(0).performClick();
        assertEquals("onAdClick", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndHomeAreConsumed() {
        // Both halves of a back press are sent, and the splash must still not finish.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        // HOME is reported as handled, while an ordinary key such as A is passed on as unhandled.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
