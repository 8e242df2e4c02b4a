/*
 * Adapts a Handler on the main looper to Executor, so code that takes an Executor gets its
 * callbacks on the UI thread.
 */
package com.miverex.awesomeradio.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each command on the main thread.
 */
public class MainThreadExecutor implements Executor {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mHandler.post(command);
    }
}
