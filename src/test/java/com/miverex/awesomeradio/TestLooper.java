/*
 * Helpers that run Robolectric's paused main looper: idle() runs what is queued now, and await()
 * alternates looper runs with short real sleeps so other threads can post their results.
 */
package com.miverex.awesomeradio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The main looper in tests: Rx, the database and the API stand-in answer on other threads, so a
 * test runs the looper until what it waits for holds.
 */
public final class TestLooper {
    private TestLooper() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to about 15 s of real time; Robolectric's clock stands still meanwhile.
     */
    public static void await(BooleanSupplier done) {
        await(Duration.ZERO, done);
    }

    /**
     * The same, moving the looper's clock on by step each round, for work the app delays.
     */
    public static void await(Duration step, BooleanSupplier done) {
        // At most 1500 rounds of 10 ms, about 15 s; with a zero step each round runs only the
        // tasks already due.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last run before the check, so a result posted in the final round still counts.
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
