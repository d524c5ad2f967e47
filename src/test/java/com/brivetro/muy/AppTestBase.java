/*
 * Shared Robolectric base. Before each test it replaces EventBus's default instance, starts or
 * reuses the ApiServer on PORT and resets it, and gives every media source a fixed 100 ms
 * duration. Its static helpers move the app forward: waitFor polls while idling the main looper,
 * advance moves the looper clock, and next builds the activity that an earlier one started.
 * launchMain chains launchSplash, the privacy dialog, followSplash and next to reach MainActivity.
 * Tests go through these helpers so that queued main-thread work runs before they assert.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * The host's part for every test and for the start: the API server stand-in on the manifest's
 * port, media info for the app's sounds, and launching the app the way Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final int PORT = 18080;

    @Before
    public void setUpHost() throws Exception {
        // EventBus lives across tests in one sandbox: a fresh default instance drops old screens'
        // subscriptions and a main-thread poster whose queue the last test left behind.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        // The field is not public, so reflection must open it before it can be cleared.
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        // reset runs after start, so a server reused from an earlier test begins empty.
        ApiServer.start(PORT).reset();
        // Each data source reports 100 ms of duration and no preparation delay, so sounds prepare
        // without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Runs the main looper (and waits for background work) until the condition holds, 5 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, because background work such as
        // network calls runs in real time.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first lets queued main-thread work, such as posted results, run before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so a condition that becomes true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // A 20 ms sleep gives background threads time to post before the next idle; 5000
                // ms allows roughly 250 rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets app time pass on the main looper. */
    public static void advance(long millis) {
        // idleFor moves the looper's clock forward and runs everything that falls due within it;
        // for example, 1000 ms fires a one-second timer once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, starts and resumes the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so asking again for the same start returns
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started by " + from);
        }
        try {
            // The class comes from the intent's component, so the intent must be explicit; an
            // implicit one has no component to read.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start, resume and visible with the original
            // intent, so the activity sees the same extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the launcher activity the way Android does. */
    public static SplashActivity launchSplash() {
        // Uses the same action and category as a launcher start, and no extras, so code that reads
        // the start intent sees an ordinary launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Lets the splash run until it starts the next screen, and returns that screen's intent. */
    public static Intent followSplash(SplashActivity splash) {
        // Each round moves looper time forward one second before peeking, so the splash's delays
        // elapse, and waitFor's five-second wall-clock cap bounds the loop.
        waitFor(() -> {
            advance(1000);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // peek leaves the intent in place, so next can still consume it afterwards.
        return shadowOf(splash).peekNextStartedActivity();
    }

    /** Launches the app from its launcher activity and follows it to the main screen. */
    public static MainActivity launchMain() {
        SplashActivity splash = launchSplash();
        // On a first run the privacy dialog is the latest dialog; a null or hidden dialog means no
        // agreement is needed and the splash continues.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(com.yingyongduoduo.mynjzs.R.id.btnAgree).performClick();
        }
        followSplash(splash);
        return next(splash);
    }

    /** The main screen on its account tab. */
    public static MainActivity accountPage() {
        MainActivity main = launchMain();
        // layoutTab2 is the account tab; click idles, so the page is already switched when this
        // returns.
        click(main.binding.layoutTab2);
        return main;
    }

    /** A dialog fragment that the activity shows under the tag the code gives it. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Returns null when nothing is shown under the tag, and callers dereference the result at
        // once, so a missing dialog fails the test with an exception.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** An account that already exists on the server, made the way another client would. */
    public static void registerOnServer(String name, String password) {
        // Calls the service directly on the calling thread, bypassing the app's screens, and fails
        // the test if the server refuses, for example for a name that already exists.
        assertTrue(HttpUtils.getInstance().getService(CommonApiService.class)
                .register(new RegisterBeDto(name, password)).success());
    }

    public static void click(View view) {
        // performClick runs the listener at once; idling afterwards runs whatever it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
