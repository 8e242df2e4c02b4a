/*
 * Keeps one PlaybackStateCompat.Builder for the session's lifetime. Each setter returns this, so
 * updates chain before build, and the static isPlaying classifies a state number for callers such
 * as the notification builder.
 */
package com.miverex.awesomeradio.service;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Holds the session's playback state between updates. Each setter changes one part (state, queue
 * id, skip actions) and build() returns a PlaybackStateCompat with the other parts as they were.
 */
public class PlaybackStateBuilder {
    /**
     * Always offered. Next and previous are added by setActions when the list has a station there.
     */
    private static final long BASE_ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
            | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
            | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;

    /**
     * Reused across build calls, so values set earlier stay until a setter overwrites them.
     */
    private final PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();

    public PlaybackStateBuilder() {
        // Skip actions start off; setActions adds them.
        builder.setActions(BASE_ACTIONS);
    }

    /**
     * True from the moment a station is asked for until it is paused, stopped or fails: connecting,
     * buffering and skipping count as playing, so a second tap stops the station and an error stop
     * (which leaves the state as it was) is reconnected.
     */
    public static boolean isPlaying(int state) {
        // Paused, stopped, error and none all return false.
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING:
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
                return true;
            default:
                return false;
        }
    }

    public PlaybackStateBuilder cleanError() {
        // Replaces any earlier error with the unknown-error code and a null message.
        builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, null);
        return this;
    }

    /**
     * A live stream has no position; the speed is 1 only while it plays.
     */
    public PlaybackStateBuilder setState(int state) {
        // Buffering or connecting reports speed 0, even though isPlaying counts them as playing.
        builder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f);
        return this;
    }

    /**
     * The position of the playing station in its list.
     */
    public PlaybackStateBuilder setQueueId(long queueId) {
        builder.setActiveQueueItemId(queueId);
        return this;
    }

    public PlaybackStateBuilder setActions(boolean hasNext, boolean hasPrevious) {
        // Replaces the whole mask: setActions(true, false) after setActions(true, true) removes
        // previous.
        builder.setActions(BASE_ACTIONS
                | (hasNext ? PlaybackStateCompat.ACTION_SKIP_TO_NEXT : 0)
                | (hasPrevious ? PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS : 0));
        return this;
    }

    public PlaybackStateCompat build() {
        // Each call returns a new state object made from the current values.
        return builder.build();
    }
}
