/*
 * Plays internet radio stations through a libVLC player and publishes their state through a media
 * session that other apps and the notification can read. Session callbacks get a station from
 * StationRepository as a Quadruple of station, two booleans passed to setActions, and a queue id.
 * They put the session into a transitional state and call playTrack, which takes audio focus,
 * resolves the stream url on an io thread and hands the media to the player. Player events then
 * drive the playback state, the now-playing text and the notification, and a handler-based
 * watchdog reconnects streams that stall or fail. The browse tree has two folders, and each item's
 * media id is a list index that is fed back into onPlayFromMediaId.
 */
package com.miverex.awesomeradio.service;

import com.google.gson.Gson;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.DynamicLink;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.event.PlayerErrorEvent;
import com.miverex.awesomeradio.data.event.PlayerNoErrorEvent;
import com.miverex.awesomeradio.data.event.ScrollToStationEvent;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.data.repository.SupportRepository;
import com.miverex.awesomeradio.reciever.BecomingNoisyReceiver;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.util.Dog;
import com.miverex.awesomeradio.util.Network;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.SongParser;
import com.miverex.awesomeradio.util.Util;
import com.miverex.awesomeradio.util.holder.Quadruple;
import com.miverex.awesomeradio.util.player.MediaPlayerWrapper;
import com.miverex.awesomeradio.util.rx.SimpleDisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class MusicService extends MediaBrowserServiceCompat {

    /**
     * Shared instance used only to turn the station's stream lists into JSON strings for the
     * custom metadata keys.
     */
    private final static Gson GSON = new Gson();
    /**
     * Blank 10x10 icon that setMetadataFromStation puts in place of the station image until
     * downloadStationImage replaces it.
     */
    private static final Bitmap stubBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

    /**
     * metadata
     */
    public final static String METADATA_KEY_STATION_PLAYING_STREAM = "METADATA_KEY_STATION_PLAYING_STREAM";
    /**
     * This key and the one above carry the station's playing stream and its type as plain strings,
     * written by setMetadataFromStation on every playTrack.
     */
    public final static String METADATA_KEY_STATION_PLAYING_TYPE = "METADATA_KEY_STATION_PLAYING_TYPE";

    /**
     * Both stream keys hold JSON arrays made by GSON from streamList and streamTypeList, so
     * readers must parse them back from strings.
     */
    public final static String METADATA_KEY_STATION_STREAMS = "METADATA_KEY_STATION_STREAMS";
    public final static String METADATA_KEY_STATION_STREAMS_TYPE = "METADATA_KEY_STATION_STREAMS_TYPE";

    /**
     * Stored as longs; updateTrackNow reads METADATA_KEY_STATION_ID back and narrows it to int for
     * SongParser.
     */
    public final static String METADATA_KEY_STATION_PLAYLIST_ID = "METADATA_KEY_STATION_PLAYLIST_ID";
    public final static String METADATA_KEY_STATION_ID = "METADATA_KEY_STATION_ID";

    /**
     * custom actions
     */
    public final static String ACTION_EQUALIZER = "ACTION_EQUALIZER";
    /**
     * These names are matched in onCustomAction; a blank or unmatched action does nothing.
     */
    public final static String ACTION_CHANGE_STREAM = "ACTION_CHANGE_STREAM";
    public final static String ACTION_UPDATE_METADATA = "ACTION_UPDATE_METADATA";
    public final static String ACTION_BUFFER = "ACTION_BUFFER";
    public final static String ACTION_UPDATE_ACTIONS = "ACTION_UPDATE_ACTIONS";

    /**
     * Built in onCreate with the session's onStop as its callback, and handed out through
     * PlayerServiceBinder.
     */
    private RadioTimer mRadioTimer;

    /**
     * Fresco delivers decoded station images on this single thread; the results are then moved to
     * the main thread, and onDestroy shuts it down.
     */
    final ExecutorService downloadImageExecutor = Executors.newSingleThreadExecutor();
    /**
     * Only one key is ever used, so the map holds either the current display icon or nothing once
     * putBitmapInHolder(null) clears it.
     */
    private final Map<String, Bitmap> bitmapHolder = new HashMap<>(1);

    /**
     * Not final because onStop swaps in an empty builder, which drops every key set for the
     * previous station.
     */
    MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
    /**
     * Keeps the last state, queue id and actions between calls, so each setState or setQueueId
     * keeps the other fields; many branches build it only to test whether the session is playing.
     */
    final PlaybackStateBuilder playbackStateBuilder = new PlaybackStateBuilder();
    CustomMediaSessionCompat mMediaSession;

    MediaPlayerWrapper mMediaPlayer;
    AudioManager mAudioManager;

    MusicNotificationBuilder mNotificationBuilder;
    BecomingNoisyReceiver mBecomingNoisyReceiver;

    /**
     * Setting a SerialDisposable disposes whatever it held before, so a newer image load or
     * playTrack cancels the older one, and set(null) cancels without a replacement.
     */
    final SerialDisposable loadImageDisposer = new SerialDisposable();
    final SerialDisposable playTrackDisposer = new SerialDisposable();

    /**
     * Returned from onBind to local clients that do not bind with the media browser action, giving
     * them the session token and the sleep timer.
     */
    public class PlayerServiceBinder extends Binder {
        public MediaSessionCompat.Token getMediaSessionToken() {
            return mMediaSession.getSessionToken();
        }

        public RadioTimer getRadioTimer() {
            return mRadioTimer;
        }
    }

    /**
     * Must run after mNotificationBuilder and mMediaSession exist, since the listener uses both
     * the moment the player reports events.
     */
    private void createPlayer() {
        mMediaPlayer = new MediaPlayerWrapper();
        mMediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            // Listener state: mIsBuffering marks the wait for the first position tick, and
            // mTryReconnect marks that the next Stopped should restart playback.
            private boolean mIsBuffering;
            private boolean mTryReconnect;
            private boolean mWasPlaying;
            private final Handler mHandler=new Handler(getMainLooper());
            // Posted 1 s after a Stopped that follows an end, an error or a stall; it restarts the
            // player only if the session still reports playing, so a pause or stop in that second
            // suppresses it.
            private final Runnable reconnectOnStopRunnable=new Runnable() {
                @Override
                public void run() {
                    if (
                        PlaybackStateBuilder.isPlaying(
                            playbackStateBuilder
                                .build()
                                .getState()
                        )
                    ) {mMediaPlayer.play();}
                }
            };
            // stops a stream that has not reported progress for a while, and reconnects it
            private final Runnable reconnectOnDelayRunnable=new Runnable() {
                @Override
                public void run() {
                    if (
                        PlaybackStateBuilder.isPlaying(
                            playbackStateBuilder
                                .build()
                                .getState()
                        )
                    ) {mTryReconnect=true; mMediaPlayer.stop();}
                }
            };

            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Buffering:{
                        // Buffering cancels the stall watchdog so a long buffer is not mistaken
                        // for a stall; only the first Buffering event after playing or a media
                        // change updates the session and shows the buffering text.
                        mHandler.removeCallbacks(reconnectOnDelayRunnable);
                        if (!mIsBuffering){
                            mIsBuffering = true;
                            mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_BUFFERING).build());
                            setMetaDataTrack(App.getResStr(R.string.text_buffering));
                            mNotificationBuilder.checkNotification();
                        }
                    }break;

                    case MediaPlayer.Event.PositionChanged:{
                        mHandler.removeCallbacks(reconnectOnDelayRunnable);
                        // Re-arms the stall watchdog on every position tick. If no tick arrives
                        // for 13 s while the session still reports playing, the player is stopped
                        // and reconnected.
                        mHandler.postDelayed(reconnectOnDelayRunnable,13000);
                        // The first tick after buffering is when playback has really started:
                        // now-playing text is refreshed with playbackStarted true so it replaces
                        // the buffering text, the station's favorite counter is incremented, and
                        // PLAYING plus PlayerNoErrorEvent are published.
                        if (mIsBuffering){
                            mWasPlaying=true;
                            mIsBuffering = false;
                            updateTrackNow(true);
                            SupportRepository.get().incrementFavorite(StationRepository.get().getCurrentPlayIStation());
                            mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_PLAYING).build());
                            mNotificationBuilder.checkNotification();
                            EventBus.getDefault().post(new PlayerNoErrorEvent());
                        }
                    }break;

                    // A new media clears all flags and cancels both pending runnables, so a
                    // reconnect meant for the previous stream cannot restart the new one.
                    case MediaPlayer.Event.MediaChanged:{
                        mIsBuffering = false;
                        mTryReconnect=false;
                        mWasPlaying=false;
                        mHandler.removeCallbacks(reconnectOnStopRunnable);
                        mHandler.removeCallbacks(reconnectOnDelayRunnable);
                    } break;
                    // Both cases only flag a reconnect; the restart itself is scheduled in the
                    // Stopped case. Only an error posts PlayerErrorEvent, so a stream that simply
                    // ends is retried without telling the UI.
                    case MediaPlayer.Event.EndReached:
                    case MediaPlayer.Event.EncounteredError:{
                        if (event.type == MediaPlayer.Event.EncounteredError) EventBus.getDefault().post(new PlayerErrorEvent());
                        mTryReconnect=true;
                    } break;

                    case MediaPlayer.Event.Stopped:{
                        mHandler.removeCallbacks(reconnectOnDelayRunnable);
                        // The flag is copied and cleared together, so each reconnect is granted
                        // once and a later Stopped needs a new end, error or stall to retry again.
                        boolean mayReconnect = mTryReconnect;
                        mWasPlaying=false;
                        mTryReconnect=false;
                        // A reconnect is scheduled only when this Stopped follows EndReached,
                        // EncounteredError or the stall watchdog. A stop from pause or stop leaves
                        // mTryReconnect false and cancels any pending reconnect.
                        if(mayReconnect){
                            mHandler.removeCallbacks(reconnectOnStopRunnable);
                            mHandler.postDelayed(reconnectOnStopRunnable,1000);
                        }
                        else{
                            mHandler.removeCallbacks(reconnectOnStopRunnable);
                        }
                    }
                }//end switch
            }//end onEvent
        });
        // The equalizer is applied once the player exists; ACTION_EQUALIZER calls the same method
        // to reapply it later.
        setEqualizer();
    }

    final void setEqualizer() {mMediaPlayer.setEqualizer();}

    /**
     * Every callback runs on the main thread, and every station lookup result is observed there,
     * so the shared builders and the player are touched from callbacks in one order.
     */
    private final MediaSessionCompat.Callback mediaSessionCallback =
            new MediaSessionCompat.Callback() {
                // Holds onPlay's 10 ms delayed toggle, so two onPlay calls within that window run
                // the toggle only once.
                private final SerialDisposable playDisposer = new SerialDisposable();


                /**
                 * Override to handle requests to begin playback.
                 */
                @Override
                public void onPrepare() {
                }

                /**
                 * Override to handle requests to play a specific media item represented by a URI.
                 *
                 * @param uri The URI of the requested media.
                 * @param extras Optional extras that can include extra information about the media item
                 * to be played.
                 */
                @Override
                public void onPlayFromUri(final Uri uri, final Bundle extras) {
                    super.onPlayFromUri(uri, extras);
                }

                /**
                 * Override to handle requests to play a specific mediaId.
                 */
                @Override
                public void onPlayFromMediaId(final String mediaId, final Bundle extras) {

                    // Read before the async lookup so the comparison below is with the station
                    // that was playing when the request arrived.
                    final IStation currentPlayStation = StationRepository.get()
                            .getCurrentPlayIStation();

                    // mediaId must be a decimal index as produced by onLoadChildren, and extras
                    // must be non-null; a Bundle without EXTRA_TYPE yields 0 from getInt.
                    StationRepository.get()
                            .getIndexPlayStation(Integer.valueOf(mediaId), extras.getInt("EXTRA_TYPE"))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleDisposableSingleObserver<Quadruple<IStation, Boolean, Boolean, Integer>>() {
                                @Override
                                public void onSuccess(@NonNull final Quadruple<IStation, Boolean, Boolean, Integer> playStation) {
                                    boolean isPlaying = playbackStateBuilder.isPlaying(playbackStateBuilder.build().getState());


                                    // Choosing the station that is already playing acts as a
                                    // toggle and stops it; for example, with station id 5 playing,
                                    // an index resolving to id 5 stops, while one resolving to id
                                    // 7 switches stations.
                                    if (playStation.first != null &&
                                            currentPlayStation != null &&
                                            playStation.first.id() == currentPlayStation.id() &&
                                            isPlaying) {
                                        onStop();
                                    }
                                    else {
                                        // CONNECTING is published before playTrack so the session
                                        // already shows a transition; playTrack stops it again if
                                        // audio focus is refused.
                                        mMediaSession.setPlaybackState(playbackStateBuilder
                                                .cleanError()
                                                .setState(PlaybackStateCompat.STATE_CONNECTING)
                                                .setQueueId(playStation.fourth)
                                                .setActions(playStation.second, playStation.third).build());

                                        playTrack(playStation.first, playStation.fourth);

                                    }
                                }
                            });
                }

                /**
                 * Override to handle requests to play from a search query.
                 */
                @Override
                public void onPlayFromSearch(final String query, final Bundle extras) {
                    // The query text is not used to pick a station; either way the repository's
                    // current station is played.
                    super.onPlayFromSearch(query, extras);

                    if (Objects.isBlank(query)) {
                        findAndPlayCurrentStation();
                    }
                    else {
                        findAndPlayCurrentStation();
                    }

                }

                /**
                 * Override to handle a request to start playback.
                 */
                @Override
                public void onPlay() {

                    // onPlay is a toggle: after a 10 ms delay on the main thread it stops when the
                    // session says playing, otherwise it replays the repository's current station.
                    playDisposer.set(Completable
                            .complete()
                            .delay(10, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                        if (playbackStateBuilder.isPlaying(playbackStateBuilder
                                .build().getState())) {
                            onStop();
                        }
                        else {
                            findAndPlayCurrentStation();
                        }
                    }));

                }

                @Override
                public void onCustomAction(final String action, final Bundle extras) {
                    if (Objects.isNotBlank(action)) {
                        switch (action) {
                            case ACTION_UPDATE_ACTIONS: {

                                // Refreshes only queue id and action flags on an active session,
                                // leaving the playback state as it was, then redraws the
                                // notification.
                                if (mMediaSession.isActive()) {

                                    StationRepository
                                            .get()
                                            .getIndexPlayStationByCurrentStation()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleDisposableSingleObserver<Quadruple<IStation, Boolean, Boolean, Integer>>() {

                                                @Override
                                                public void onSuccess(@NonNull final Quadruple<IStation, Boolean, Boolean, Integer> playStation) {

                                                    if(playStation.first != null) {
                                                        mMediaSession.setPlaybackState(playbackStateBuilder.setQueueId(playStation.fourth)
                                                                .setActions(playStation.second, playStation.third)
                                                                .build());

                                                        mNotificationBuilder.checkNotification();
                                                    }

                                                }
                                            });

                            }
                            }break;
                            case ACTION_BUFFER:{
                                // Reapplies the buffer size preference by adding a network-caching
                                // option to the current media and restarting it on an io thread;
                                // it does nothing unless playing and a current media exists.
                                if(PlaybackStateBuilder.isPlaying(playbackStateBuilder.build().getState())){
                                    IMedia media=mMediaPlayer.getCurrentMedia();
                                    if(media!=null){
                                        media.addOption(":network-caching="+ Preferences.getBufferSize());
                                        Single
                                        .fromCallable(Object::new)
                                        .map((w)->{
                                        mMediaPlayer.setMedia(media);
                                        mMediaPlayer.play();
                                        return new Object();
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SimpleDisposableSingleObserver<>());
                                    }
                                }
                            }break;
                            case ACTION_UPDATE_METADATA: {
                                // Republishes the builder unchanged, for clients that need the
                                // metadata sent again.
                                mMediaSession.setMetadata(metadataBuilder.build());

                            }break;
                            case ACTION_CHANGE_STREAM: {
                                // Replays the current station through the normal path, so a stream
                                // chosen since the last play is picked up through playingStream.
                                findAndPlayCurrentStation();

                            }break;

                            case ACTION_EQUALIZER: {
                                setEqualizer();

                            }break;

                        }
                    }
                }//end onCustomAction

                // Used by onPlay, search, and stream change; when the repository has no current
                // station, nothing is published and nothing plays.
                private void findAndPlayCurrentStation() {
                    StationRepository.get()
                            .getCurrentPlayStation()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleDisposableSingleObserver<Quadruple<IStation, Boolean, Boolean, Integer>>() {
                                @Override
                                public void onSuccess(@NonNull final Quadruple<IStation, Boolean, Boolean, Integer> playStation) {
                                    if (playStation.first != null) {
                                        mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_CONNECTING)
                                                .setQueueId(playStation.fourth)
                                                .setActions(playStation.second, playStation.third)
                                                .build());

                                        playTrack(playStation.first, playStation.fourth);
                                    }
                                }
                            });
                }

                /**
                 * Override to handle requests to pause playback.
                 */
                @Override
                public void onPause() {
                    // Unlike onStop, pause keeps the session active, the metadata, and the audio
                    // focus request, which lets an AUDIOFOCUS_GAIN later resume through onPlay.
                    playTrackDisposer.set(null);
                    mMediaPlayer.stop();
                    Network.keepWiFiOn(false);

                    mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_PAUSED).build());
                    mBecomingNoisyReceiver.unregister();
                    mNotificationBuilder.checkNotification();
                }

                /**
                 * Override to handle requests to skip to the next media item.
                 */
                @Override
                public void onSkipToNext() {

                    // true walks forward through the repository's list; onSkipToPrevious passes
                    // false. ScrollToStationEvent tells the UI to follow the new station.
                    StationRepository.get()
                            .getNextPlayStation(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleDisposableSingleObserver<Quadruple<IStation, Boolean, Boolean, Integer>>() {
                                @Override
                                public void onSuccess(@NonNull final Quadruple<IStation, Boolean, Boolean, Integer> playStation) {
                                    if (playStation.first != null) {

                                        mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT)
                                                .setQueueId(playStation.fourth)
                                                .setActions(playStation.second, playStation.third)
                                                .build());

                                        playTrack(playStation.first, playStation.fourth);


                                        EventBus
                                                .getDefault()
                                                .post(new ScrollToStationEvent());
                                    }
                                }
                            });

                }

                /**
                 * Override to handle requests to skip to the previous media item.
                 */
                @Override
                public void onSkipToPrevious() {
                    StationRepository.get()
                            .getNextPlayStation(false)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleDisposableSingleObserver<Quadruple<IStation, Boolean, Boolean, Integer>>() {
                                @Override
                                public void onSuccess(@NonNull final Quadruple<IStation, Boolean, Boolean, Integer> playStation) {
                                    if (playStation.first != null) {

                                        mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS)
                                                .setQueueId(playStation.fourth)
                                                .setActions(playStation.second, playStation.third)
                                                .build());

                                        playTrack(playStation.first, playStation.fourth);


                                        EventBus
                                                .getDefault()
                                                .post(new ScrollToStationEvent());
                                    }
                                }
                            });
                }

                /**
                 * Override to stop playback and release resources.
                 */
                @Override
                public void onStop() {
                    // The image and play chains are disposed first, so a late image or a late
                    // setMedia cannot land after the metadata has been reset below.
                    loadImageDisposer.set(null);
                    playTrackDisposer.set(null);
                    mMediaPlayer.stop();
                    Network.keepWiFiOn(false);
                    putBitmapInHolder(null);
                    // A fresh builder drops the previous station's title, ids and stream keys; the
                    // next playTrack fills them again.
                    metadataBuilder = new MediaMetadataCompat.Builder();
                    mMediaSession.setActive(false);
                    mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_STOPPED).build());
                    mBecomingNoisyReceiver.unregister();

                    // Focus is released only here, not in onPause, so pausing keeps the focus
                    // listener attached.
                    AudioManagerCompat
                            .abandonAudioFocusRequest(mAudioManager, audioFocusRequest);
                    mNotificationBuilder.checkNotification();


                }

                @Override
                public void onSkipToQueueItem(long id) {
                    // The queue item id doubles as the media id index, and the empty Bundle makes
                    // EXTRA_TYPE read as 0 in onPlayFromMediaId.
                    mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM)
                            .setQueueId(id)
                            .build());

                    onPlayFromMediaId(String.valueOf(id), new Bundle());
                }

                // loads the station image, falling back to the second image url on failure
                private void downloadStationImage(final IStation station) {

                    // Fetches the station image from its main url and, on failure, from the mirror
                    // url; if both fail the Single errors. Fresco delivers on
                    // downloadImageExecutor, and the result is applied on the main thread.
                    loadImageDisposer.set(Single
                            .create(emitter   -> { Fresco.getImagePipeline()
                                    .fetchDecodedImage(ImageRequestBuilder
                                            .newBuilderWithSource(Uri.parse(App.getImageUrlFromStationId(station.id())))
                                            .build(),    getApplicationContext())
                                    .subscribe(new BaseBitmapDataSubscriber
                                            () {
                                        @Override
                                        protected void onFailureImpl(DataSource dataSource) {
                                            Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder
                                                    .newBuilderWithSource(Uri.parse(App.getMirrorImageUrlFromStationId(station.id())))
                                                    .build(), getApplicationContext())
                                                    .subscribe(new BaseBitmapDataSubscriber
                                                            () {
                                                        @Override
                                                        protected void onFailureImpl(DataSource dataSource) {
                                                            emitter.onError(new Exception("error"));
                                                        }

                                                        @Override
                                                        protected void onNewResultImpl(Bitmap bitmap) {
                                                            emitter.onSuccess(bitmap);
                                                        }
                                                    }, downloadImageExecutor);
                                        }

                                        @Override
                                        protected void onNewResultImpl(Bitmap bitmap) {
                                            emitter.onSuccess(bitmap);
                                        }
                                    }, downloadImageExecutor);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((r)->{
                                Bitmap bitmap= (Bitmap) r;
                                // A null or already recycled bitmap is replaced by a new blank
                                // 10x10 icon, so the metadata never keeps the unusable bitmap.
                                if(bitmap!=null&&!bitmap.isRecycled())
                                {
                                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, putBitmapInHolder(bitmap));
                                }
                                else{
                                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, putBitmapInHolder(Bitmap.createBitmap(10,10, Bitmap.Config.ARGB_8888)));}
                                mMediaSession.setMetadata(metadataBuilder.build());
                                mNotificationBuilder.checkNotification();
                            }, (e)-> {
                                    metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, putBitmapInHolder(Bitmap.createBitmap(10,10, Bitmap.Config.ARGB_8888)));
                                    mMediaSession.setMetadata(metadataBuilder.build());
                                    mNotificationBuilder.checkNotification();

                            }));



                }


                // Nothing plays without audio focus. Callers have already put the session into
                // CONNECTING or a skipping state before this check, so a denied request stops it.
                final void playTrack(final IStation station, int queueId) {
                    // Nothing plays without focus; since callers have already published CONNECTING
                    // or a skipping state, a refused request goes through onStop to publish
                    // STOPPED.
                    int result = AudioManagerCompat.requestAudioFocus(
                            mAudioManager, audioFocusRequest);

                    if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        onStop();
                        return;
                    }

                    // Started as a foreground service so playback can continue when no client is
                    // bound; the notification builder is refreshed right after.
                    ContextCompat.startForegroundService(MusicService.this, new Intent(getApplicationContext(), MusicService.class));

                    // Keeps Wi-Fi on while streaming; every pause and stop path turns it off
                    // again.
                    Network.keepWiFiOn(true);

                    // Registered on every play and unregistered on pause, stop and destroy.
                    mBecomingNoisyReceiver.register();

                    // The stream url is resolved off the calling thread. The media is created with
                    // the buffer option, and setMedia and play run last. The session updates below
                    // do not wait for this chain; the next playTrack, a pause or a stop disposes it,
                    // page request included.
                    playTrackDisposer.set(Single
                            .create(emitter -> {

                                // A stream beginning with "{" is a JSON DynamicLink that names a
                                // page and a regex; anything else is used as the url after a
                                // suffix trim.
                                String stream = station.playingStream();

                                // a JSON stream describes a page and a regex that extracts the real stream url from it
                                if (stream.startsWith("{")) {
                                    // Stops the old stream before the page request so it does not
                                    // keep playing during the fetch.
                                    mMediaPlayer.stop();

                                    final DynamicLink dl = new Gson().fromJson(stream, DynamicLink.class);


                                    // Attaching the request to the emitter means disposing
                                    // playTrackDisposer also cancels the page fetch.
                                    emitter.setDisposable(ApiClient.SERVICE_API.getSite(dl.site)
                                            .subscribeOn(Schedulers.io())
                                            .subscribeWith(new SimpleDisposableSingleObserver<ResponseBody>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    // Failure of the request, no match, or any parsing
                                                    // exception all emit the literal string "unknown" as
                                                    // the url, so the chain still goes on to create
                                                    // media from it.
                                                    emitter.onSuccess("unknown");
                                                }

                                                @Override
                                                public void onSuccess(ResponseBody responseBody) {
                                                    try {
                                                        final Pattern pattern = Pattern.compile(dl.regex);

                                                        final Matcher m = pattern.matcher(responseBody.string());
                                                        if (m.find()) {
                                                            // Takes capture group 1 of the first match, turns
                                                            // "&amp;" into "&" and removes backslashes; for
                                                            // example "a\/b?x=1&amp;y=2" becomes "a/b?x=1&y=2".
                                                            String url = m.group(1)
                                                                    .replace("&amp;", "&")
                                                                    .replace("\\", "");
                                                            emitter.onSuccess(url);
                                                        } else {
                                                            emitter.onSuccess("unknown");
                                                        }
                                                    }
                                                    catch (Exception e) {
                                                        emitter.onSuccess("unknown");
                                                    }
                                                }
                                            }));
                                } else {

                                    // Drops a trailing "stream.nsv" (10 characters) or
                                    // "stream.nsv/" (11), so "host:8000/stream.nsv" becomes
                                    // "host:8000/".
                                    if (stream.endsWith("stream.nsv")) {
                                        stream = stream.substring(0, stream.length() - 10);
                                    } else if (stream.endsWith("stream.nsv/")) {
                                        stream = stream.substring(0, stream.length() - 11);
                                    }


                                    emitter.onSuccess(stream);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(stream -> {
                                // Media is created on the main thread with the buffer size option,
                                // and a MetaChanged event refreshes now-playing text with
                                // playbackStarted false, so the buffering text is kept until
                                // playback starts.
                                IMedia m = mMediaPlayer.createMedia((String) stream);

                                m.addOption(":network-caching="+Preferences.getBufferSize());

                                m.setEventListener(new IMedia.EventListener() {
                                    @Override
                                    public void onEvent(IMedia.Event event) {


                                        switch (event.type) {
                                            case IMedia.Event.MetaChanged: {

                                                updateTrackNow(false);

                                            }break;
                                        }//end switch
                                    }//end onEvent
                                });
                                return m;
                            })
                            .observeOn(Schedulers.io())
                            .map(media -> {

                                // setMedia and play run on an io thread; setMedia makes the player
                                // report MediaChanged, which resets the reconnect state.
                                mMediaPlayer.setMedia((IMedia) media);
                                mMediaPlayer.play();

                                return Boolean.TRUE;
                            })
                            .subscribeWith(new SimpleDisposableSingleObserver()));


                    // These run right away, without waiting for the stream chain, so title and
                    // stub icon show while the url is still resolving.
                    mMediaSession.setActive(true);
                    setMetadataFromStation(station, queueId);
                    mNotificationBuilder.checkNotification();


                    // Started last so its result replaces the stub icon set by
                    // setMetadataFromStation.
                    downloadStationImage(station);

                }




            };

    /**
     * Returns its argument so callers can store and pass the bitmap in one expression; null clears
     * the holder and returns null.
     */
    public Bitmap putBitmapInHolder(final Bitmap bitmap) {
        if (bitmap == null) {bitmapHolder.clear();}
        else {bitmapHolder.put(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);}

        return bitmap;
    }

    /**
     * Set when focus is lost while playing and read on regain; mLossTransientVolume is -1 while no
     * ducked volume is saved.
     */
    private boolean mIsPlayingBeforeFocusLoss = false;
    private int mLossTransientVolume = -1;

    /**
     * One request object for GAIN with music media attributes, shared by playTrack's request and
     * onStop's abandon so both refer to the same request.
     */
    final AudioFocusRequestCompat
            audioFocusRequest =
            new AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setWillPauseWhenDucked(false)
                    .setAudioAttributes(
                            new AudioAttributesCompat.Builder()
                                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                                    .build()
                    )
                    .setOnAudioFocusChangeListener(focusChange -> {
                        switch (focusChange) {
                            // lower the volume to a third while another app may duck us
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                                try {
                                    // Ducks to a third by integer division, so 100 becomes 33; the
                                    // original is saved for AUDIOFOCUS_GAIN, and a volume of 0 or
                                    // less is left alone with nothing saved.
                                    int v = mMediaPlayer.getVolume();
                                    if (v <= 0) { return; }

                                    mLossTransientVolume = v;
                                    mMediaPlayer.setVolume(v / 3);

                                }
                                catch (Throwable th) {Dog.e("AUDIOFOCUS_LOSS_CAN_DUCK", th);}

                            }
                            break;

                            case AudioManager.AUDIOFOCUS_GAIN: {

                                // Resumes only when playback was on at the loss and is off now;
                                // onPlay toggles, so resuming while already playing would stop it.
                                if (!PlaybackStateBuilder.isPlaying(
                                        playbackStateBuilder
                                        .build()
                                        .getState()) && mIsPlayingBeforeFocusLoss) {
                                    mediaSessionCallback.onPlay();
                                }

                                mIsPlayingBeforeFocusLoss = false;

                                // Restores the volume saved when ducking, then marks it as
                                // consumed.
                                if (mLossTransientVolume != -1) {
                                    mMediaPlayer.setVolume(mLossTransientVolume);
                                    mLossTransientVolume = -1;
                                }

                            }
                            break;

                            default: {
                                try {
                                    // Any other change, such as a full or transient loss, records
                                    // whether it was playing and then pauses, keeping the focus
                                    // request for a later regain.
                                    mIsPlayingBeforeFocusLoss = playbackStateBuilder.isPlaying(
                                            playbackStateBuilder
                                            .build()
                                            .getState());
                                    mediaSessionCallback.onPause();

                                }
                                catch (Throwable th) {Dog.e("AUDIOFOCUS_LOSS", th);}

                            }
                        }//end switch
                    })
                    .build();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Media browser clients, which bind with SERVICE_INTERFACE, get the browser binder; any
        // other bind gets PlayerServiceBinder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) { return super.onBind(intent); }
        return new PlayerServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The session is created, given its activity, callback, NONE state and empty metadata, and
        // its token published before anything that reads the token.
        mMediaSession = new CustomMediaSessionCompat(this, getClass().getSimpleName());
        mMediaSession.setSessionActivity(PendingIntent.getActivity(App.getContext(), 0, new Intent(App.getContext(), MainActivity.class), Util.pendingIntentAndroid12Flags(PendingIntent.FLAG_UPDATE_CURRENT)));
        mMediaSession.setCallback(mediaSessionCallback);

        mMediaSession.setPlaybackState(playbackStateBuilder.cleanError().setState(PlaybackStateCompat.STATE_NONE).build());

        mMediaSession.setMetadata(metadataBuilder.build());
        setSessionToken(mMediaSession.getSessionToken());

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mNotificationBuilder = new MusicNotificationBuilder(this, mMediaSession);
        mBecomingNoisyReceiver = new BecomingNoisyReceiver(
                this, mMediaSession.getSessionToken());

        // When the timer fires it stops playback through the same path as a stop request.
        mRadioTimer = new RadioTimer(mediaSessionCallback::onStop);


        createPlayer();


        // Media button broadcasts go to MediaButtonReceiver, which sends them to the service,
        // where onStartCommand forwards them to the session.
        final Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null, this, androidx.media.session.MediaButtonReceiver.class);
        final android.app.PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, Util.pendingIntentAndroid12Flags(0));

        mMediaSession.setMediaButtonReceiver(pi);

    }

    @Override
    public void onDestroy() {
        // The session is released first, then any pending play chain is cancelled before the
        // player is released, so a late setMedia does not reach a released player.
        mMediaSession.release();

        playTrackDisposer.set(null);
        mMediaPlayer.release();
        mBecomingNoisyReceiver.unregister();

        mRadioTimer.onDestroy();

        loadImageDisposer.set(null);
        // Pending image loads are cancelled before the executor that delivers them is shut down.
        downloadImageExecutor.shutdown();
        super.onDestroy();
    }

    //возвращает начальную папку ваших данных BrowserRoot
    //идентифицирующий ваш клиент в пакете клиента
    //clientUid, идентифицирующий вашего клиента.
    @Nullable
    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(@NonNull String clientPackageName,
                             @Nullable int clientUid,
                             Bundle rootHints) {
        // Clients always get the same root id; onLoadChildren matches it case-insensitively and
        // also accepts a blank parent id.
        return new MediaBrowserServiceCompat.BrowserRoot("Root", null);
    }


    @Override
    public void onLoadChildren(@NonNull final String parentMediaId,
                               @NonNull final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {

        // The root lists two browsable folders, BASE and FAVORITE, whose ids select the branches
        // below.
        if (Objects.isBlank(parentMediaId) || parentMediaId.equalsIgnoreCase("Root")) {

            final List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>(2);

            final MediaDescriptionCompat.Builder b = new MediaDescriptionCompat
                    .Builder();

            b.setTitle(App.getResStr(R.string.title_main));
            b.setMediaId("BASE");
            mediaItems.add(new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

            b.setTitle(App.getResStr(R.string.title_favorite));
            b.setMediaId("FAVORITE");
            mediaItems.add(new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));


            result.sendResult(mediaItems);

            return;

        }


        if (parentMediaId.equals("BASE")) {

            // detach lets the result be sent later from the io thread once the repository answers.
            result.detach();

            StationRepository
                    .get()
                    .getCurrentPlayList()
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleDisposableSingleObserver<List<IStation>>() {
                        @Override
                        public void onError(Throwable e) {
                            // An error sends an empty list, so the client is not left waiting for
                            // children.
                            result.sendResult(new ArrayList<>(1));
                        }

                        @Override
                        public void onSuccess(List<IStation> stations) {

                            final List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>(stations.size());

                            // at most the first 1000 stations are listed
                            for (int i = 0; i < ((stations.size()>1000)?1000:stations.size());) {

                                IStation station = stations.get(i);

                                final Bundle bundle = new Bundle();
                                bundle.putInt("EXTRA_TYPE", IStation.TYPE_FILTER);

                                final MediaDescriptionCompat.Builder b = new MediaDescriptionCompat.Builder();

                                b.setTitle(station.title());
                                b.setIconUri(Uri.parse(App.getImageUrlFromStationId(station.id())));
                                b.setMediaId(Integer.toString(i));
                                b.setExtras(bundle);
                                mediaItems.add(new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));


                                i++;

                            }

                            result.sendResult(mediaItems);
                        }
                    });
        }
        else if (parentMediaId.equals("FAVORITE")) {

            // Favorites are listed without a cap and tagged TYPE_FAVORITE, so their indexes
            // resolve in the favorites list.
            result.detach();

            StationRepository
                .get()
                .getAllFavoriteStations()
                .observeOn(Schedulers.io())
                .subscribe(new SimpleDisposableSingleObserver<List<Station>>() {
                    @Override
                    public void onError(Throwable e) {
                        result.sendResult(new ArrayList<>(1));
                    }

                    @Override
                    public void onSuccess(List<Station> stations) {

                        final List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>(stations.size());

                        for (int i = 0; i < stations.size(); i++) {

                            Station station = stations.get(i);

                            final Bundle bundle = new Bundle();
                            bundle.putInt("EXTRA_TYPE", IStation.TYPE_FAVORITE);

                            final MediaDescriptionCompat.Builder b = new MediaDescriptionCompat.Builder();

                            b.setTitle(station.title());
                            b.setIconUri(Uri.parse(App.getImageUrlFromStationId(station.id())));
                            b.setMediaId(Integer.toString(i));
                            b.setExtras(bundle);
                            mediaItems.add(new MediaBrowserCompat.MediaItem(b.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));

                        }

                        result.sendResult(mediaItems);
                    }
                });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Media button intents, including those from the pending intent set in onCreate, are
        // turned into session callbacks; START_NOT_STICKY means the system does not restart the
        // service after killing it.
        androidx.media.session.MediaButtonReceiver.handleIntent(mMediaSession, intent);

        return START_NOT_STICKY;
    }

    /**
     * Writes the same text as subtitle and artist and publishes at once; the subtitle is what
     * updateTrackNow compares against.
     */
    private void setMetaDataTrack(String track) {
        metadataBuilder
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, track)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track);
        mMediaSession.setMetadata(metadataBuilder.build());
    }

    /**
     * Reads the now-playing text from the current media, passes it through SongParser with the
     * station id, and publishes it only when it differs from the current subtitle.
     */
    final void updateTrackNow(boolean playbackStarted) {
        try {
            final IMedia currentMedia = mMediaPlayer.getCurrentMedia();
            String metaData = Objects.noNullStr(currentMedia.getMeta(IMedia.Meta.NowPlaying));
            // Releases the media reference got above once its meta has been read.
            currentMedia.release();

            metaData = SongParser.parse(metaData, (int) metadataBuilder.build().getLong(METADATA_KEY_STATION_ID));
            String oldMeta = Objects.noNullStr(metadataBuilder.build().getDescription().getSubtitle());

            // An unchanged title, compared ignoring case, causes no metadata or notification
            // update.
            if (metaData.equalsIgnoreCase(oldMeta)) {

                return;

            }
            if (playbackStarted) {

                setMetaDataTrack(metaData);
                mNotificationBuilder.checkNotification();

            }
            else {
                // keep the buffering text until playback has actually started
                if (!oldMeta.equalsIgnoreCase(App.getResStr(R.string.text_buffering))) {

                    setMetaDataTrack(metaData);
                    mNotificationBuilder.checkNotification();
                }
            }
        }
        catch (Exception e) {
            // Any exception, including having no current media, is logged and the metadata left as
            // it was.
            Dog.e("updateTrackNow", e);
        }
    }

    /**
     * Fills every station field of metadataBuilder and publishes it; subtitle and artist are
     * emptied so the previous station's song is not shown.
     */
    final void setMetadataFromStation(final IStation station, final int queueId) {

        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, putBitmapInHolder(stubBitmap));

        metadataBuilder
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, App.getImageUrlFromStationId(station.id()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, station.title())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, station.title())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
        metadataBuilder
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, queueId);


        metadataBuilder
                .putLong(METADATA_KEY_STATION_PLAYLIST_ID, station.playlistId())
                .putLong(METADATA_KEY_STATION_ID, station.id());


        // The type is inferred from the station's class: FbStation means the filtered list,
        // anything else favorites.
        metadataBuilder.putLong("EXTRA_TYPE", (station instanceof FbStation) ? IStation.TYPE_FILTER : IStation.TYPE_FAVORITE);
        // -1 marks a live stream with no known duration.
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1L);


        metadataBuilder
                .putString(METADATA_KEY_STATION_PLAYING_STREAM, station.playingStream())
                .putString(METADATA_KEY_STATION_PLAYING_TYPE, station.playingStreamType());

        metadataBuilder
                .putString(METADATA_KEY_STATION_STREAMS_TYPE, GSON.toJson(station.streamTypeList()))
                .putString(METADATA_KEY_STATION_STREAMS, GSON.toJson(station.streamList()));

        // Published once after all keys are set, so clients see the new station's fields together.
        mMediaSession.setMetadata(metadataBuilder.build());




    }

}
