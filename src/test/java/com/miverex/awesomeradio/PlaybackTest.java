/*
 * Drives playback end to end under Robolectric. Each test loads the stations from the test API
 * server, gets a controller of MusicService's session through TestService, calls the shared
 * PlayerController, then uses TestLooper.await to run the main looper until the session state,
 * PlayerState or UI shows the outcome. Each test that starts a stream ends with it stopped, by
 * stop(), a second tap or the timer, so nothing keeps playing into the next test. Private fields
 * of MusicService and MediaPlayerWrapper are reached by name through ReflectionHelpers, so
 * renaming those fields breaks these tests.
 */
package com.miverex.awesomeradio;

import static com.miverex.awesomeradio.TestLooper.idle;
import static com.miverex.awesomeradio.TestLooper.await;
import static com.miverex.awesomeradio.TestService.session;
import static com.miverex.awesomeradio.TestService.state;
import static com.miverex.awesomeradio.data.remote.TestApiServer.loadStations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.service.MusicService;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.util.player.MediaPlayerWrapper;
import com.miverex.awesomeradio.viewmodel.TabThreeFragmentVM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Start-up, play/stop, next/previous, the sleep timer and the headphone unplug pause, the
 * playback error banner, through the real App, PlayerController and MusicService, with the libVLC
 * stand-in playing the API stand-in's ICY streams.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The one controller every test here drives playback through; the service-side state it
     * reaches is read back through TestService.
     */
    private final PlayerController player = PlayerController.get();

    @BeforeClass
    public static void setUpClass() {
        // Starts the API server once for the class; the same get() call restarts it after the
        // error test stops it.
        TestApiServer.get();
    }

    @Test
    public void startUpOpensTheDatabaseAndBindsThePlayerService() {
        // Runs the queued start-up work on the main looper before anything is checked.
        idle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // A first query opens the database, so its file exists by the next assertion.
        App.getDB().stationDao().getAll();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(App.DB_NAME).exists());
        assertTrue(Fresco.hasBeenInitialized());
        // the timer exists only on the bound service's binder
        player.switchTimer(60_000);
        assertTrue(player.isTimerRunning());
        // A duration of 0 turns the running timer off.
        player.switchTimer(0);
        assertFalse(player.isTimerRunning());
    }

    @Test
    public void aStationPlaysWithTheStreamsSongAndATapOnItStopsIt() {
        List<IStation> stations = loadStations();
        MediaControllerCompat session = session();

        // the stand-in's stream names the station's songs, newest first, in its StreamTitle
        List<String> songs = List.of("Nord Kids - Dance All Day", "Lena Vogt - Spree Lights",
                "The Pianos - Morning Keys");
        // The first argument is the list position and the second the list type (2 is favourites,
        // as a later stationType check shows); the same call on the playing station stops it.
        player.playOrStop(1, 1);
        // Both conditions are awaited because the PLAYING state and the song title can reach the
        // test at different times.
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING
                && songs.contains(player.getPlayerState().text));
        PlayerState playing = player.getPlayerState();
        assertEquals("Radio Alpha", playing.title);
        // Position 1 maps to the second loaded station, so positions follow the order loadStations
        // returns.
        assertEquals(stations.get(1).id(), playing.stationId);
        assertTrue(playing.isPlaying);
        // The playback notification carries the station title, so it must be posted while playing.
        assertEquals("Radio Alpha", shadowOf(notifications()).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        player.playOrStop(1, 1);
        await(() -> state(session) == PlaybackStateCompat.STATE_STOPPED);
        assertFalse(player.getPlayerState().isPlaying);
        // Stopping must also cancel the notification, not only change the session state.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void theStationImageReachesTheSessionOnTheMainThread() {
        loadStations();
        MediaControllerCompat session = session();
        Object service = TestService.service();
        // the service's image executor, run by the test while the main thread waits
        PausedExecutorService images = new PausedExecutorService();
        // With a paused executor, image downloads run only when the test calls runAll, so the test
        // decides when they happen.
        ReflectionHelpers.setField(service, "downloadImageExecutor", images);
        Bitmap placeholder = ReflectionHelpers.getStaticField(MusicService.class, "stubBitmap");

        player.playOrStop(0, 1);
        // The placeholder icon in the metadata shows playback has started and the image is still
        // pending.
        await(() -> icon(service) == placeholder);
        // Each round either sees the new icon, or runs the queued downloads on the test thread and
        // checks the icon is unchanged right after; the result must be posted to the main thread,
        // which the next round's looper run applies.
        await(() -> {
            if (icon(service) != placeholder) return true;
            images.runAll();
            // the image, or the blank of a failed load, waits for the main thread
            assertSame(placeholder, icon(service));
            return false;
        });
        images.shutdown();
        // Playback must have reached PLAYING before stop, for the reason given further down.
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
        player.stop();
    }

    @Test
    public void aReleaseRightAfterAStopRunsAfterIt() {
        MediaPlayerWrapper released = new MediaPlayerWrapper();
        MediaPlayerWrapper next = new MediaPlayerWrapper();
        // the calls of all players run in order on one executor, here held in next's setVolume
        synchronized (ReflectionHelpers.getField(next, "mMediaPlayer")) {
            next.setVolume(50);
            released.stop();
            released.release();
        }
        // Queued after the release; once its volume reads 60, every earlier call has run in order.
        next.setVolume(60);
        await(() -> next.getVolume() == 60);
        // The stop, run before the release, left no MediaPlayerStop log entry.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> "MediaPlayerStop".equals(log.msg)));
        next.release();
    }

    @Test
    public void unpluggedHeadphonesPauseTheStation() {
        loadStations();
        MediaControllerCompat session = session();
        player.playOrStop(0, 1);
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);

        // The broadcast the system sends when headphones are unplugged; the service must pause,
        // not stop.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await(() -> state(session) == PlaybackStateCompat.STATE_PAUSED);
        assertFalse(player.getPlayerState().isPlaying);
        player.stop();
    }

    @Test
    public void nextAndPreviousEndWithTheFilteredListAndWrapInFavourites() {
        List<IStation> stations = loadStations();
        MediaControllerCompat session = session();
        // Index of the last station in the loaded list, used to test the end of the list.
        int last = stations.size() - 1;

        player.playOrStop(last, 1);
        await(() -> player.getPlayerState().stationId == stations.get(last).id());
        // At the end of the filtered list there is no next station.
        assertFalse(player.getPlayerState().haveNext);
        // next finds nothing past the end, so previous goes back from the last station
        player.next();
        player.previous();
        await(() -> player.getPlayerState().stationId == stations.get(last - 1).id());
        assertTrue(player.getPlayerState().haveNext);

        StationRepository repository = StationRepository.get();
        repository.insertStationInFavorite(stations.get(0)).blockingGet();
        repository.insertStationInFavorite(stations.get(1)).blockingGet();
        // Each blockingGet waits for its database work, so both favourites are stored and read
        // before playback starts from that list.
        repository.getAllFavoriteStations().blockingGet();
        // List type 2 plays from favourites; position 0 holds station 0, as the await below
        // proves.
        player.playOrStop(0, 2);
        await(() -> player.getPlayerState().stationId == stations.get(0).id()
                && player.getPlayerState().stationType == 2);
        // From position 0 of two favourites, previous wraps to the last one, station 1; the next
        // call wraps back to station 0.
        player.previous();
        await(() -> player.getPlayerState().stationId == stations.get(1).id());
        player.next();
        await(() -> player.getPlayerState().stationId == stations.get(0).id());
        // Unlike the main list, favourites wrap, so position 0 still has a previous station.
        assertTrue(player.getPlayerState().havePrevious);
        // MusicService opens the stream on an io thread: it plays before the stop, not after it
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
        player.stop();
    }

    @Test
    public void theSleepTimerCountsDownAndStopsPlaybackAtZero() {
        loadStations();
        MediaControllerCompat session = session();
        TabThreeFragmentVM timerScreen = new TabThreeFragmentVM();
        List<Long> shown = new ArrayList<>();
        // Records every countdown value the timer screen is given, in order.
        timerScreen.countDownChangeLD.observeForever(result -> shown.add(result.getData()));

        player.playOrStop(0, 1);
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
        player.switchTimer(3_000);
        // Moves the looper clock 3 s: one tick a second posts 2000, 1000 and 0, and the starting
        // 3000 is never posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(List.of(2_000L, 1_000L, 0L), shown);
        assertFalse(player.isTimerRunning());
        // Reaching zero must also stop the stream, not only the timer.
        await(() -> state(session) == PlaybackStateCompat.STATE_STOPPED);
    }

    @Test
    public void aStreamThatFailsShowsThePlaybackErrorAndAStationThatPlaysHidesIt() {
        loadStations();
        // A live activity is needed to host the Snackbar that shows the error.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        idle();
        // With the server down, the stream cannot open and playback fails.
        TestApiServer.stop();
        try {
            player.playOrStop(0, 1);
            await(() -> activity.findViewById(R.id.snackbar_text) instanceof TextView && activity
                    .getString(R.string.error_play).equals(((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString()));
        } finally {
            // Restarted in finally, so later tests have the server even if the await fails.
            TestApiServer.get();
        }
        player.playOrStop(1, 1);
        // The 100 ms step moves the looper clock on, so the Snackbar's delayed removal can run.
        await(Duration.ofMillis(100), () -> activity.findViewById(R.id.snackbar_text) == null);
        player.stop();
        // Takes the activity through its lifecycle to the end, so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    /**
     * The icon in MusicService's metadata builder, which feeds its session.
     */
    private static Bitmap icon(Object service) {
        // Builds fresh metadata from the service's builder, so it reads the icon last set there,
        // whether or not it has reached the session yet.
        MediaMetadataCompat.Builder metadata = ReflectionHelpers.getField(service, "metadataBuilder");
        return metadata.build().getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }


}
