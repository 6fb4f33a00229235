package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import filehost.FileHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application under test: AppsController with its config URL pointed at the stub file host on this machine,
 * so that its start fetches the config from there. Also the tests' wait for answers from other threads.
 */
public class TestApp extends AppsController {
    public TestApp() {
        configUrl = FileHost.point(configUrl);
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
