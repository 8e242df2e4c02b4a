/*
 * Reads the session's controller each time checkNotification runs and picks one of three outcomes
 * from the playback state, building the notification anew for the first two. mIsForeground records
 * whether startForeground has already been called, so a playing update only re-posts the
 * notification. The method is synchronized so that flag and the service's foreground state change
 * together. build turns the metadata and the allowed actions into content and buttons, and every
 * button goes back to the session as a media-key broadcast from mediaButtonIntent.
 */
package com.miverex.awesomeradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.util.Util;

import java.util.Arrays;

/**
 * The player's media-style notification, drawn from the session's state, actions and metadata.
 * checkNotification() brings it in line with the session: while the session plays (or is getting
 * there) the service runs in the foreground with it, paused it stays without the foreground, and
 * stopped it is removed.
 */
public class MusicNotificationBuilder {
    private static final String CHANNEL_ID = "playback";
    /**
     * One id for notify, startForeground and cancel, so all three act on the same notification.
     */
    private static final int NOTIFICATION_ID = 1;

    private final Service mService;
    private final MediaSessionCompat mMediaSession;
    private final NotificationManagerCompat mNotificationManager;
    private boolean mIsForeground;

    public MusicNotificationBuilder(Service service, MediaSessionCompat mediaSession) {
        mService = service;
        mMediaSession = mediaSession;
        mNotificationManager = NotificationManagerCompat.from(service);

        // Channels exist from Android O on; low importance keeps the notification silent. The
        // channel is named after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    public synchronized void checkNotification() {
        MediaControllerCompat controller = mMediaSession.getController();
        PlaybackStateCompat state = controller.getPlaybackState();
        // A missing state counts as STATE_NONE and falls into the remove branch, so build never
        // sees a null state.
        int playbackState = state == null ? PlaybackStateCompat.STATE_NONE : state.getState();

        if (PlaybackStateBuilder.isPlaying(playbackState)) {
            Notification notification = build(controller, state, true);
            if (mIsForeground) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            } else {
                // MusicService has just called startForegroundService; this answers it.
                mService.startForeground(NOTIFICATION_ID, notification);
                mIsForeground = true;
            }
        } else if (playbackState == PlaybackStateCompat.STATE_PAUSED
                || playbackState == PlaybackStateCompat.STATE_ERROR) {
            ServiceCompat.stopForeground(mService, ServiceCompat.STOP_FOREGROUND_DETACH);
            mIsForeground = false;
            mNotificationManager.notify(NOTIFICATION_ID, build(controller, state, false));
        } else {
            // Any other state, STATE_NONE and STATE_STOPPED included, leaves the foreground and
            // removes the notification.
            ServiceCompat.stopForeground(mService, ServiceCompat.STOP_FOREGROUND_REMOVE);
            mIsForeground = false;
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private Notification build(MediaControllerCompat controller, PlaybackStateCompat state, boolean isPlaying) {
        MediaMetadataCompat metadata = controller.getMetadata();
        MediaDescriptionCompat description = metadata == null ? null : metadata.getDescription();
        // Without a title the app name is shown; the subtitle and the icon may be null.
        CharSequence title = description == null ? null : description.getTitle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title != null ? title : mService.getString(R.string.app_name))
                .setContentText(description == null ? null : description.getSubtitle())
                .setLargeIcon(description == null ? null : description.getIconBitmap())
                .setContentIntent(controller.getSessionActivity())
                .setDeleteIntent(mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false);

        // Previous and next appear only when the session offers them.
        long actions = state.getActions();
        // At most three buttons: previous, play or pause, and next.
        int[] compactActions = new int[3];
        int count = 0;
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            builder.addAction(android.R.drawable.ic_media_previous, null, mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            // The index is read before count++ runs, so each slot holds its own button position:
            // with previous and next offered the array is 0, 1, 2 and count ends at 3; without
            // previous, pause is 0 and next is 1.
            compactActions[count] = count++;
        }
        if (isPlaying) {
            builder.addAction(android.R.drawable.ic_media_pause, null, mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PAUSE));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, null, mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY));
        }
        // The play or pause button is always present.
        compactActions[count] = count++;
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            builder.addAction(android.R.drawable.ic_media_next, null, mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_NEXT));
            compactActions[count] = count++;
        }

        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mMediaSession.getSessionToken())
                .setShowActionsInCompactView(Arrays.copyOf(compactActions, count))
                .setShowCancelButton(true)
                .setCancelButtonIntent(mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP)));

        return builder.build();
    }

    /**
     * A media button press for the session, sent the way MusicService registers its buttons.
     */
    private PendingIntent mediaButtonIntent(int keyCode) {
        // Targets MediaButtonReceiver explicitly, with a key-down event for the given code.
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null, mService, MediaButtonReceiver.class);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The key code doubles as request code, so each button keeps its own intent.
        return PendingIntent.getBroadcast(mService, keyCode, intent, Util.pendingIntentAndroid12Flags(0));
    }
}
