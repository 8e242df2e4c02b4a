/*
 * Reaches MusicService the way the app does: binder() binds to it and runs the looper until
 * onServiceConnected hands over the binder, and service() and session() are built on that binder.
 * Each call makes a new binding that this code never unbinds.
 */
package com.miverex.awesomeradio;

import static com.miverex.awesomeradio.TestLooper.await;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.miverex.awesomeradio.service.MusicService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * MusicService in tests, through the same binder PlayerController gets.
 */
public final class TestService {
    private TestService() {
    }

    public static IBinder binder() {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array, because the anonymous connection can only assign through an
        // effectively final local.
        IBinder[] binder = new IBinder[1];
        app.bindService(new Intent(app, MusicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Binding completes through the main looper, so it has to be run for the connection to
        // arrive.
        await(() -> binder[0] != null);
        return binder[0];
    }

    /**
     * MusicService itself: the binder is its inner class.
     */
    public static Object service() {
        return ReflectionHelpers.getField(binder(), "this$0");
    }

    /**
     * A controller of MusicService's session.
     */
    public static MediaControllerCompat session() {
        // The cast works only because the service runs in the same process and returns its own
        // binder class.
        return new MediaControllerCompat(RuntimeEnvironment.getApplication(),
                ((MusicService.PlayerServiceBinder) binder()).getMediaSessionToken());
    }

    public static int state(MediaControllerCompat session) {
        PlaybackStateCompat state = session.getPlaybackState();
        // Before the service sets any state the controller returns null; reporting STATE_NONE lets
        // await conditions compare without a null check.
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }
}
