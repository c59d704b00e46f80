package com.candroidire.projects.ctsknow;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.fetch.policy.ApiClient;
import standin.StandInServer;

/** A test's stand-in server, on a free port, with the app's server setting pointed at it. */
public class StandIn extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        ApiClient.setBaseUrl(server.url());
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        server.stop();
    }

    /** Starts the server again, on a new port, and points the app at it. */
    public void restart() {
        before();
    }

    /** The event batches the server has taken, each as its events' ids. */
    public List<List<Integer>> eventBatches() {
        return server.eventBatches();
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
