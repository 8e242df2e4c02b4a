/*
 * Counts a sleep timer down on the main looper's Handler: startTimer sets time and schedules tick,
 * each tick takes one second off, posts the remainder on EventBus and then either reschedules
 * itself or calls onStop, and stopTimer or onDestroy drop the pending tick.
 */
package com.miverex.awesomeradio.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.miverex.awesomeradio.data.event.TimerCountDownEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sleep timer of the player service. Once started it counts down on the main thread, posting the
 * time left as a TimerCountDownEvent every second; at zero it stops and runs the callback it was
 * made with (the session's onStop). Ticks keep to whole seconds from the start, so a busy main
 * thread delays a tick but doesn't stretch the timer.
 */
public class RadioTimer {
    private static final long TICK_MS = 1000L;

    public boolean isRunningTimer;
    /**
     * Time left in milliseconds. PlayerController may set it while the timer runs; the next tick
     * counts down from the new value.
     */
    public long time;

    private final Runnable onStop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long nextTickAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A duration that is not whole seconds runs on to the next second: 2500 ms gives ticks
            // at 1500, 500 and -500, and the third tick stops.
            time -= TICK_MS;
            // Off before the last event goes out, so whoever shows zero sees the timer stopped.
            isRunningTimer = time > 0;
            EventBus.getDefault().post(new TimerCountDownEvent(time));
            if (time <= 0) {
                onStop.run();
            } else {
                nextTickAt += TICK_MS;
                handler.postAtTime(this, nextTickAt);
            }
        }
    };

    public RadioTimer(Runnable onStop) {
        this.onStop = onStop;
    }

    public void startTimer(long duration) {
        // Dropping a pending tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        time = duration;
        isRunningTimer = true;
        nextTickAt = SystemClock.uptimeMillis() + TICK_MS;
        handler.postAtTime(tick, nextTickAt);
    }

    /**
     * Cancels without posting a last event or calling onStop.
     */
    public void stopTimer() {
        handler.removeCallbacks(tick);
        isRunningTimer = false;
    }

    public void onDestroy() {
        stopTimer();
    }
}
