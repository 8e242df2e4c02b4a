/*
 * Listens for the noisy-audio broadcast and answers it with a pause through a controller on the
 * given session token. mIsRegistered keeps register and unregister from acting twice.
 */
package com.miverex.awesomeradio.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Pauses the session when audio is about to come out of the speaker (headphones unplugged, a
 * Bluetooth device gone). Registered only while a station plays; register and unregister may be
 * called in any order and any number of times.
 */
public class BecomingNoisyReceiver extends BroadcastReceiver {
    private final Context mContext;
    private final MediaControllerCompat mController;
    private final IntentFilter mFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private boolean mIsRegistered;

    public BecomingNoisyReceiver(Context context, MediaSessionCompat.Token token) {
        mContext = context;
        // The controller is built once from the token and sends pause through the session's
        // transport controls.
        mController = new MediaControllerCompat(context, token);
    }

    public void register() {
        // The guard matters because unregistering a receiver that is not registered throws.
        if (!mIsRegistered) {
            mContext.registerReceiver(this, mFilter);
            mIsRegistered = true;
        }
    }

    public void unregister() {
        if (mIsRegistered) {
            mContext.unregisterReceiver(this);
            mIsRegistered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter admits only this action; the check still keeps any other intent from pausing.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            mController.getTransportControls().pause();
        }
    }
}
