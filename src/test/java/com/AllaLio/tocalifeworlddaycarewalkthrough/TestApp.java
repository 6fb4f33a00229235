package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import filehost.FileHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application under test: AppsController with its config URL pointed at the stub file host on this machine,
 * so that its start fetches the config from there. Also the tests' wait for answers from other threads.
 */
public class TestApp extends AppsController {
    public TestApp() {
        configUrl = FileHost.point(configUrl);
    }

    /**
     * Starts the app as its launcher does: SplashAct with its URLs pointed at the stub file host, until it has
     * filled the lists, set up the ads and finished. Returns the intent it started (PrivacyAct).
     */
    public static Intent splash() {
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class);
        splash.get().configUrl = FileHost.point(splash.get().configUrl);
        splash.get().contentUrl = FileHost.point(splash.get().contentUrl);
        splash.setup();
        waitFor(() -> splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /**
     * After splash(): MainActivity, whose onCreate ends in the package check that throws under this package; its
     * lifecycle goes on from behind the check, as on a device whose package passes it.
     */
    public static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        assertThrows(NullPointerException.class, controller::create);
        assertNotNull(controller.get().viewAnimator);
        return controller.start().postCreate(null).resume().visible();
    }

    /** Runs the main looper until the condition holds (Volley, Glide and AsyncTask answer from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
