/*
 * Keeps one app-wide link between the UI and the playback service, and one shared PlayerState that
 * mirrors what the service reports. The ServiceConnection receives the service binder and takes
 * the RadioTimer and a MediaControllerCompat built from the session token. Metadata and
 * playback-state callbacks write into playerState, then announce each change by a widget-update
 * broadcast and an EventBus event. The command methods pass through to the controller's transport
 * controls and do nothing until the connection exists. The one exception is playOrStop(type),
 * which stores itself and runs once the controller is ready.
 */
package com.miverex.awesomeradio;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.gson.reflect.TypeToken;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.event.UpdatePlayerStateEvent;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.service.MusicService;
import com.miverex.awesomeradio.service.PlaybackStateBuilder;
import com.miverex.awesomeradio.service.RadioTimer;
import com.miverex.awesomeradio.ui.component.MediaControllerFactory;
import com.miverex.awesomeradio.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    private static final Gson GSON = new Gson();
    /**
     * Created eagerly when the class loads; the private constructor leaves get() as the only way
     * to reach it.
     */
    private static final PlayerController instance = new PlayerController();

    /**
     * One mutable instance for the whole process; callbacks overwrite its fields in place, so
     * holders of getPlayerState() see later changes too.
     */
    private final PlayerState playerState = new PlayerState();
    private RadioTimer mRadioTimer;
    private MediaControllerCompat mMediaController;

    //Вызывать это если пользователь нажал воспроизведение, пока коннекшен еще не был готов
    private Runnable mOnMediaReadyRunnable;

    /**
     * Registered on the controller in onServiceConnected and also called by hand there to seed
     * playerState with the session's current values.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Station id, type, playlist, stream and stream-list fields come from custom metadata
            // keys that the service side must fill in under these same strings.
            int stationId = (int) metadata.getLong("METADATA_KEY_STATION_ID");

            playerState.text = Objects.noNullStr(metadata.getDescription().getSubtitle());
            playerState.title = Objects.noNullStr(metadata.getDescription().getTitle());
            playerState.bitmap = metadata.getDescription().getIconBitmap();
            playerState.isFavorite = StationRepository.get().isStationInFavorite(stationId);
            playerState.stationId = stationId;
            playerState.stationType = (int) metadata.getLong("EXTRA_TYPE");
            playerState.playlistId = metadata.getLong("METADATA_KEY_STATION_PLAYLIST_ID");
            playerState.playingStream = metadata.getString("METADATA_KEY_STATION_PLAYING_STREAM");
            playerState.playingStreamType = metadata.getString("METADATA_KEY_STATION_PLAYING_TYPE");
            try {
                // The stream lists travel as JSON string arrays; a missing key, a JSON null or
                // unparsable text all end up as empty lists, so readers never get null lists.
                playerState.streamsList = GSON.fromJson(metadata.getString("METADATA_KEY_STATION_STREAMS"), new TypeToken<List<String>>() {
                }.getType());
                playerState.streamsTypeList = GSON.fromJson(metadata.getString("METADATA_KEY_STATION_STREAMS_TYPE"), new TypeToken<List<String>>() {
                }.getType());
                if (playerState.streamsList == null) {
                    playerState.streamsList = new ArrayList<>(1);
                }
                if (playerState.streamsTypeList == null) {
                    playerState.streamsTypeList = new ArrayList<>(1);
                }
            } catch (Exception e) {
                playerState.streamsList = new ArrayList<>(1);
                playerState.streamsTypeList = new ArrayList<>(1);
            }
            updateViewsNow();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            final int playbackState = state.getState();
            final long actions = state.getActions();

            // Next/previous availability is read from the action bitmask; for example, actions
            // that contain ACTION_SKIP_TO_NEXT but not ACTION_SKIP_TO_PREVIOUS give haveNext true
            // and havePrevious false.
            playerState.isPlaying = PlaybackStateBuilder.isPlaying(playbackState);
            playerState.haveNext = (actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0;
            playerState.havePrevious = (actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0;
            playerState.stationPos = (int) state.getActiveQueueItemId();

            // After the common fields are set, STATE_STOPPED resets the state through cleanAll and
            // STATE_ERROR puts the session's error message into the text shown to the user.
            switch (playbackState) {
                case PlaybackStateCompat.STATE_STOPPED: {
                    playerState.cleanAll();
                    break;
                }

                case PlaybackStateCompat.STATE_ERROR: {
                    playerState.text = state.getErrorMessage().toString();
                    break;
                }
            }
            updateViewsNow();
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            MusicService.PlayerServiceBinder radioServBinder = (MusicService.PlayerServiceBinder) binder;

            mRadioTimer = radioServBinder.getRadioTimer();

            // The factory result is null-checked, so a failed creation leaves every command a
            // no-op until the next connection.
            mMediaController = MediaControllerFactory.create(App.getContext(), radioServBinder.getMediaSessionToken());
            if (mMediaController != null) {
                // Replays the state the session already holds, because registering the callback
                // alone would leave playerState empty until the next change.
                if (mMediaController.getPlaybackState() != null) {
                    mediaControllerCallback.onPlaybackStateChanged(mMediaController.getPlaybackState());
                }
                if (mMediaController.getMetadata() != null) {
                    mediaControllerCallback.onMetadataChanged(mMediaController.getMetadata());
                }
                mMediaController.registerCallback(mediaControllerCallback);

                // A play request made before the connection was ready runs here exactly once,
                // after the state has been seeded and the callback registered.
                if (mOnMediaReadyRunnable != null) {
                    mOnMediaReadyRunnable.run();
                    mOnMediaReadyRunnable = null;
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both references turns every command into a no-op and makes isTimerRunning
            // false until the service binds again.
            mMediaController = null;
            mRadioTimer = null;
        }
    };

    public static PlayerController get() {
        return instance;
    }

    private PlayerController() {
    }

    /**
     * Notifies two audiences: home-screen widgets through an update broadcast limited to this
     * package, and all other listeners through an EventBus event that carries the shared
     * playerState object.
     */
    private void updateViewsNow() {
        //Высылаем широковещательное сообщение для виджетов
        Intent intent = new Intent();
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(App.getContext().getPackageName());
        App.getContext().sendBroadcast(intent);

        //Шина событий для всех остальных
        EventBus.getDefault().post(new UpdatePlayerStateEvent(playerState));
    }

    public void afterChangeStream() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().sendCustomAction("ACTION_CHANGE_STREAM", null);
        }
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /**
     * False while the service is not bound, whatever the timer was doing.
     */
    public boolean isTimerRunning() {
        return mRadioTimer != null
                && mRadioTimer.isRunningTimer;
    }

    public void next() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().skipToNext();
        }
    }

    public void pause() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().pause();
        }
    }

    /**
     * When the requested list type differs from the one playing, playback is stopped first and the
     * repository switches its play list between favourites and the filtered list; play() then
     * starts from that list. Without a connection the call is stored and repeated later, and a
     * newer stored call replaces an older one.
     */
    public void playOrStop(final int type) {
        if (mMediaController != null) {
            // A direct call drops any stored earlier request, so a later reconnection cannot
            // replay it.
            mOnMediaReadyRunnable = null;

            if (playerState.stationType != type) {
                if (playerState.isPlaying) {
                    stop();
                }
                if (type == IStation.TYPE_FAVORITE) {
                    StationRepository.get().switchToFavoritePlayStation();
                } else {
                    StationRepository.get().switchToFilterPlayStation();
                }
            }

            mMediaController.getTransportControls().play();
        } else {
            mOnMediaReadyRunnable = () -> playOrStop(type);
        }
    }

    /**
     * The position goes to the service as the media id text, for example 5 becomes "5", and the
     * list type goes in the EXTRA_TYPE extra; without a connection the request is dropped, not
     * stored.
     */
    public void playOrStop(int position, int stationType) {
        if (mMediaController != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_TYPE", stationType);
            mMediaController.getTransportControls().playFromMediaId(String.valueOf(position), bundle);
        }
    }

    public void previous() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().skipToPrevious();
        }
    }

    public void stop() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().stop();
        }
    }

    /**
     * Works as a toggle: a running timer is stopped and duration is ignored, otherwise the timer
     * starts with the given duration.
     */
    public void switchTimer(final long duration) {
        if (mRadioTimer != null) {
            if (mRadioTimer.isRunningTimer) {
                mRadioTimer.stopTimer();
            } else {
                mRadioTimer.startTimer(duration);
            }
        }
    }

    /**
     * Производит обновление кнопок
     */
    public void updateActionsNow() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().sendCustomAction("ACTION_UPDATE_ACTIONS", null);
        }
    }

    /**
     * Сообщает сервису об изменении буфера
     */
    public void updateBuffer() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().sendCustomAction("ACTION_BUFFER", null);
        }
    }

    /**
     * Writes straight into the timer's time field and only while it is running; otherwise the
     * value is dropped.
     */
    public void updateCurrentInTimer(long current) {
        if (isTimerRunning()) {
            mRadioTimer.time = current;
        }
    }

    /**
     * Сообщает сервису об изменении эквалайзера
     */
    public void updateEqualizer() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().sendCustomAction("ACTION_EQUALIZER", null);
        }
    }

    /**
     * Производим обновление метаданных
     */
    public void updateMetadataNow() {
        if (mMediaController != null) {
            mMediaController.getTransportControls().sendCustomAction("ACTION_UPDATE_METADATA", null);
        }
    }
}
