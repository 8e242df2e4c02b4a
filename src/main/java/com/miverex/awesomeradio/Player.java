/*
 * Wraps one LibVLC media player that streams the current station's URL, and holds the playing
 * flag, station and song title that other parts of the app read. getInstance lazily creates one
 * shared instance. play, pause and stop drive the native player and post EventBus events, so
 * listeners can refresh the station list and the track info. play and stop also send start and
 * stop actions to ForegroundService unless the caller passes true. A player error or the end of
 * the stream resets everything through stop and shows a toast.
 */
package com.miverex.awesomeradio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.UpdateStationListEvent;
import com.miverex.awesomeradio.data.event.UpdateTrackEvent;
import com.miverex.awesomeradio.service.ForegroundService;
import com.miverex.awesomeradio.util.NetworkUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Class for play stream.
 */
public class Player {

    /**
     * Native VLC engine that every Media and the MediaPlayer are created from.
     */
    private LibVLC mLibVLC;
    private MediaPlayer mMediaPlayer;
    /**
     * Written by the event listener as well as by play and pause; volatile makes each write
     * visible to any thread that calls isPlaying().
     */
    private volatile boolean isPlaying;

    //save current song
    public volatile String song = "";
    /**
     * Current station, or null after stop(); play() reads station.stream, so this must be set
     * before play() is called.
     */
    public volatile Station station;

    /**
     * Must be volatile for the double-checked locking in getInstance, so no thread can see a
     * partly built Player.
     */
    private static volatile Player INSTANCE;


    public Player() {
        final ArrayList<String> args = new ArrayList<>();
        // Passes the VLC verbose logging option to the engine.
        args.add("-vvv");
        mLibVLC = new LibVLC(App.getContext(), args);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        // Maps native player events onto the isPlaying flag; only Playing sets it true.
        mMediaPlayer.setEventListener((MediaPlayer.Event event) -> {
            switch (event.type) {
                case MediaPlayer.Event.Playing:
                    isPlaying = true;
                    break;
                case MediaPlayer.Event.EncounteredError:
                    isPlaying = false;
                    // stop() also clears the station and song and stops the foreground service, so
                    // the app does not keep showing a dead stream.
                    stop();
                    Toast.makeText(App.getContext(), App.getContext().getString(R.string.error_play), Toast.LENGTH_LONG).show();
                    break;

                case MediaPlayer.Event.EndReached:
                    isPlaying = false;
                    stop();
                    Toast.makeText(App.getContext(), App.getContext().getString(R.string.error_stream_end), Toast.LENGTH_LONG).show();
                    break;

                case MediaPlayer.Event.Paused:
                    isPlaying = false;
                    break;

                case MediaPlayer.Event.Stopped:
                    isPlaying = false;
                    break;

                default:
                    break;
            }
        });

        // Applies the saved equalizer at construction, so it is in effect from the first stream.
        mMediaPlayer.setEqualizer(Preferences.getEqualizer());
    }


    public static Player getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two racing threads from each building a player.
        if (INSTANCE == null) {
            synchronized (Player.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Player();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Set equalizer.
     */
    public void setEqualizer(MediaPlayer.Equalizer equalizer) {
        mMediaPlayer.setEqualizer(equalizer);
    }


    /**
     * Post information of current track
     */
    public void updateTrack() {
        EventBus.getDefault().post(new UpdateTrackEvent(song, station));
    }


    /**
     * Start play stream
     */
    public void play(boolean... skipForegroundService) {
        // Set before the native Playing event arrives, so the events posted below already report
        // the station as playing.
        isPlaying = true;
        // Keeps Wi-Fi on while streaming; pause() turns this off again.
        NetworkUtil.keepWiFiOn(true);

        Media m = new Media(mLibVLC, Uri.parse(station.stream));
        mMediaPlayer.setMedia(m);
        m.release();
        mMediaPlayer.play();

        EventBus.getDefault().post(new UpdateStationListEvent(isPlaying));
        EventBus.getDefault().post(new UpdateTrackEvent(song, station));

        // With no argument or false, the foreground service is started; play(true) returns here
        // after posting the events.
        if(skipForegroundService.length > 0 && skipForegroundService[0]) {
            return;
        }
        sendForegroundServiceAction(ForegroundService.START_FOREGROUND_ACTION);
    }


    /**
     * Pause stream
     */
    public void pause() {
        isPlaying = false;
        // Stops rather than pauses the native player, so resuming goes back through play(), which
        // sets the stream media again.
        mMediaPlayer.stop();
        NetworkUtil.keepWiFiOn(false);

        EventBus.getDefault().post(new UpdateStationListEvent(isPlaying));
    }


    /**
     * Stop stream
     */
    public void stop(boolean... skipForegroundService) {
        // pause() posts the list update first; the track event below then carries an empty song
        // and a null station.
        pause();
        station = null;
        song = "";

        EventBus.getDefault().post(new UpdateTrackEvent(song, station));

        if(skipForegroundService.length > 0 && skipForegroundService[0]) {
            return;
        }
        sendForegroundServiceAction(ForegroundService.STOP_FOREGROUND_ACTION);
    }


    /**
     * Is stream playing.
     */
    public boolean isPlaying() {
        return isPlaying;
    }


    /**
     * Start service only for update info in notification
     */
    public void callServiceWithUpdateTrack(){
        sendForegroundServiceAction(ForegroundService.UPDATE_TRACK_ACTION);
    }


    /**
     * Pause and switch the button in notification from pause to start(play music)
     */
    public void pauseAndSwitchNotificationButton() {
        sendForegroundServiceAction(ForegroundService.PAUSE_ACTION);
    }


    /**
     * Continuing listen stream and switch the button in notification from start to pause
     */
    public void playAndSwitchNotificationButton() {
        sendForegroundServiceAction(ForegroundService.PLAY_ACTION);
    }


    /**
     * Every notification action goes through this method; ContextCompat.startForegroundService
     * uses startForegroundService on newer Android versions and startService on older ones.
     */
    private void sendForegroundServiceAction(String action) {
        Context context = App.getContext();
        Intent serviceIntent = new Intent(context, ForegroundService.class);
        serviceIntent.setAction(action);
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
