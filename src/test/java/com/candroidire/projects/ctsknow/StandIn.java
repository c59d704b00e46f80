package com.candroidire.projects.ctsknow;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.fetch.policy.ApiClient;
import standin.StandInServer;

/** The stand-in server for a test, on a free port, with the app's server setting pointed at it. */
public final class StandIn {
    private StandIn() {
    }

    public static StandInServer start() {
        StandInServer server = StandInServer.start(0);
        ApiClient.setBaseUrl(server.url());
        return server;
    }

    /** Runs the main thread's work until the condition holds (answers come from the network). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
