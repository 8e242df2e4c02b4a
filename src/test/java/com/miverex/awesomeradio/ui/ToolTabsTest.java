/*
 * Drives MainActivity's timer, equalizer and settings tabs through touch events and clicks. It
 * checks their effect on the shared PlayerController, on Preferences, on MusicService and on the
 * libVLC MediaPlayer, which is read by reflection. open() selects a bottom navigation item and
 * returns the view of the one fragment that is not hidden. Tests that need sound call
 * playFirstStation, so the service is really playing before any later stop; a stop sent earlier
 * could be overtaken by the stream opening. Time moves forward through the main looper's idleFor,
 * and tearDown destroys every MainActivity the test built.
 */
package com.miverex.awesomeradio.ui;

import static com.miverex.awesomeradio.TestLooper.idle;
import static com.miverex.awesomeradio.TestLooper.await;
import static com.miverex.awesomeradio.TestService.service;
import static com.miverex.awesomeradio.TestService.session;
import static com.miverex.awesomeradio.TestService.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.service.MusicService;
import com.miverex.awesomeradio.util.player.MediaPlayerWrapper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sleep timer, equalizer and settings tabs, each through its own controls
 * on the running MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTabsTest {
    /**
     * The singleton the activities and the service share; timer and playback state are read from
     * it.
     */
    private final PlayerController player = PlayerController.get();
    /**
     * Every MainActivity controller built, for tearDown.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @BeforeClass
    public static void setUpClass() {
        TestApiServer.get();
    }

    @Test
    public void theTimerTabCountsDownThePickedMinutesAndStopsPlayback() {
        // A null intent builds the activity as a plain launch would.
        MainActivity activity = start(null);
        View tab = open(activity, R.id.tab_three);
        // Playback must be running, so the timer's end has something to stop.
        playFirstStation(activity);

        // a drag on the dial to 15 degrees past twelve picks 2 minutes
        View picker = tab.findViewById(R.id.timer_picker);
        // r is a radius 10 px inside the dial's edge; the move point lies at angle a clockwise
        // from twelve: x = cx + r·sin a, y = cy − r·cos a.
        float r = picker.getWidth() / 2f - 10;
        double a = Math.toRadians(15);
        // Down and up are sent at 0,0; only the move's position sets the time, as the 0 : 02 : 00
        // that follows shows.
        touch(picker, MotionEvent.ACTION_DOWN, 0, 0);
        touch(picker, MotionEvent.ACTION_MOVE, (float) (picker.getWidth() / 2f + r * Math.sin(a)),
                (float) (picker.getHeight() / 2f - r * Math.cos(a)));
        touch(picker, MotionEvent.ACTION_UP, 0, 0);
        TextView time = tab.findViewById(R.id.timer);
        assertEquals("0 : 02 : 00", time.getText().toString());

        Toolbar bar = tab.findViewById(R.id.bar);
        // Runs the start/stop action as a tap on the menu item would.
        bar.getMenu().performIdentifierAction(R.id.action_start_stop, 0);
        assertTrue(player.isTimerRunning());
        // The item's icon turns into stop while the timer runs.
        assertEquals(R.drawable.ic_round_stop, icon(bar));
        // One second of looper time is one tick: 2:00 becomes 1:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 : 01 : 59", time.getText().toString());
        // a drag back to 2 minutes held through a tick: the release gives the timer the dragged time
        touch(picker, MotionEvent.ACTION_DOWN, 0, 0);
        touch(picker, MotionEvent.ACTION_MOVE, (float) (picker.getWidth() / 2f + r * Math.sin(a)),
                (float) (picker.getHeight() / 2f - r * Math.cos(a)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(picker, MotionEvent.ACTION_UP, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 : 01 : 59", time.getText().toString());
        // zero comes on time although each tick redraws the tab; the menu offers start again and
        // the station stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals("0 : 00 : 00", time.getText().toString());
        assertFalse(player.isTimerRunning());
        assertEquals(R.drawable.ic_round_play_arrow, icon(bar));
        // The stop reaches the service through the looper and another thread, so the test waits
        // for it.
        await(() -> !player.getPlayerState().isPlaying);
        // The picked two minutes stay stored as 120000 ms.
        assertEquals(Long.valueOf(120_000), Preferences.getTimerDuration());
    }

    @Test
    public void theEqualizerTabSendsTheSwitchPresetBandsAndPreAmpToThePlayer() {
        MainActivity activity = start(null);
        View tab = open(activity, R.id.tab_four);
        // The service's mMediaPlayer is a MediaPlayerWrapper, whose own mMediaPlayer is the libVLC
        // player.
        MediaPlayer vlc = ReflectionHelpers.getField(ReflectionHelpers.getField(service(), "mMediaPlayer"), "mMediaPlayer");

        // Rock from the preset list, then the switch turns it on
        tab.findViewById(R.id.ivSpinner).performClick();
        ListView presets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lvSpinner);
        // List row 14 is libVLC preset 13: row 0 holds the personal preset, so each row sits one
        // above its preset number.
        presets.performItemClick(presets.getAdapter().getView(14, null, presets), 14, 14);
        assertEquals("Rock", ((TextView) tab.findViewById(R.id.tvSpinner)).getText().toString());
        // A fixed preset leaves the band bars disabled.
        assertFalse(tab.findViewById(R.id.eqSb).isEnabled());
        ImageView eqSwitch = tab.findViewById(R.id.eqSwitch);
        eqSwitch.performClick();
        assertEquals(R.drawable.eq_on, shadowOf(eqSwitch.getDrawable()).getCreatedFromResId());
        // The player gets the equalizer off the main thread, so the test waits until its bands and
        // pre-amp match preset 13.
        await(() -> Arrays.equals(bands(MediaPlayer.Equalizer.createFromPreset(13)), played(vlc)));

        // the personal preset takes a dragged band and a turned pre-amp knob
        presets.performItemClick(null, 0, 0);
        View band = tab.findViewById(R.id.eqSb);
        // A drag at x 1 from mid height to a quarter of the height raises band 0, which ends at 10
        // dB.
        float y = band.getHeight() / 2f;
        touch(band, MotionEvent.ACTION_DOWN, 1, y);
        touch(band, MotionEvent.ACTION_MOVE, 1, y / 2);
        touch(band, MotionEvent.ACTION_UP, 1, y / 2);
        // a quarter turn back around the knob's centre, from three to twelve o'clock, is 90 of its
        // 260 degrees for 40 dB: the pre-amp goes from 12 dB to -1.8, kept whole as -1
        View knob = tab.findViewById(R.id.cbIn);
        // c is the knob's centre on a square view: down at (2c, c) is three o'clock, and the move
        // to (c, 0) is twelve o'clock.
        float c = knob.getWidth() / 2f;
        touch(knob, MotionEvent.ACTION_DOWN, 2 * c, c);
        touch(knob, MotionEvent.ACTION_MOVE, c, 0);
        // Read right after the move, with no up event sent: the knob stores its value while it
        // turns.
        MediaPlayer.Equalizer personal = Preferences.getEqualizer();
        assertEquals(10f, personal.getAmp(0), 0.01f);
        assertEquals(-1f, personal.getPreAmp(), 0.01f);
        await(() -> Arrays.equals(bands(personal), played(vlc)));

        // off again, the player gets the flat preset 0
        eqSwitch.performClick();
        assertEquals(R.drawable.eq_off, shadowOf(eqSwitch.getDrawable()).getCreatedFromResId());
        // Turned off, the player gets preset 0 again.
        await(() -> Arrays.equals(bands(MediaPlayer.Equalizer.createFromPreset(0)), played(vlc)));
    }

    @Test
    public void theSettingsTabSetsBufferSnowLaunchModeAndThemeAndOpensMailAndDonation() {
        MainActivity activity = start(null);
        View tab = open(activity, R.id.tab_five);
        playFirstStation(activity);
        MediaPlayerWrapper vlc = ReflectionHelpers.getField(service(), "mMediaPlayer");
        MediaPlayer libvlc = ReflectionHelpers.getField(vlc, "mMediaPlayer");
        // The first stream object, kept so a restarted media can be told from it.
        Object firstStream = ReflectionHelpers.getField(libvlc, "mStream");

        // the default size, 3000 ms
        assertEquals("3 seconds", ((TextView) tab.findViewById(R.id.btn_buffer).findViewById(R.id.edit)).getText().toString());
        // Row 3 of the buffer sheet is 10000 ms.
        pick(tab, R.id.btn_buffer, 3);
        assertEquals(10_000, Preferences.getBufferSize());
        // The restarted media carries the new caching value as its last option.
        await(() -> {
            List<String> options = ReflectionHelpers.getField(vlc.getCurrentMedia(), "mOptions");
            return options.get(options.size() - 1).equals(":network-caching=10000");
        });
        // MusicService restarts the media on an io thread: wait until libVLC has left the first
        // stream (its MediaChanged clears mWasPlaying), then until the new one has gone through
        // buffering back to playing, so that the restart cannot come after the stop below
        await(() -> ReflectionHelpers.getField(libvlc, "mStream") != firstStream);
        Object events = ReflectionHelpers.getField(libvlc, "mEventListener");
        await(() -> ReflectionHelpers.<Boolean>getField(events, "mWasPlaying"));
        // Row 2 of the snow sheet must reach snow_view's viewType.
        pick(tab, R.id.btn_snow, 2);
        assertEquals(2, (int) ReflectionHelpers.getField(activity.findViewById(R.id.snow_view), "viewType"));
        Preferences.setSnowType(0); // Preferences keeps the snow type in a static for later tests

        tab.findViewById(R.id.btn_feedback).performClick();
        // Feedback starts a chooser; the mail intent sits in its EXTRA_INTENT.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        tab.findViewById(R.id.btn_money).performClick();
        assertEquals(PaymentActivity.class.getName(), next().getComponent().getClassName());

        // launch mode "play" and the dark theme: MainActivity starts again dark and plays at once
        pick(tab, R.id.btn_launch, 1);
        pick(tab, R.id.btn_theme, 1);
        // Playback stops first, so any playing seen later comes from the new activity's launch.
        player.stop();
        await(() -> !player.getPlayerState().isPlaying);
        // next() returns the intent the theme change started, and the dark activity is built from
        // it.
        MainActivity dark = start(next());
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(dark).callGetThemeResId());
        MediaControllerCompat session = session();
        // Launch mode "play" starts playback without any tap.
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
        // Stops again, so nothing plays on into later tests.
        player.stop();
    }

    /**
     * The activities go, so their view models leave the event bus and no shown timer outlives
     * the test.
     */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> activity : started) activity.pause().stop().destroy();
    }

    private MainActivity start(Intent intent) {
        // A null intent is passed on as it is.
        started.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * Plays the first station once the stations tab has listed the catalogue, and waits until its
     * stream plays: MusicService opens it on an io thread, and until then the session's
     * CONNECTING already counts as playing, so an open could still come after a stop.
     */
    private void playFirstStation(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The adapter is null until the stations tab sets it, so both checks are needed.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Starts playback of the first listed station.
        player.playOrStop(0, 1);
        MediaControllerCompat session = session();
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
    }

    private static View open(MainActivity activity, int tabId) {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(tabId);
        // The tab switch runs on the looper; after it, only the shown tab's fragment is not
        // hidden.
        idle();
        // Takes the first fragment that is not hidden as the tab; the assertion below fails if
        // every fragment is hidden.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * The equalizer the libVLC stand-in's player was last given.
     */
    private static float[] played(MediaPlayer vlc) {
        // Reads the equalizer field the player was last given, by reflection.
        return bands(ReflectionHelpers.getField(vlc, "mEqualizer"));
    }

    private static float[] bands(MediaPlayer.Equalizer equalizer) {
        // Index 0 holds the pre-amp and indexes 1 to n hold bands 0 to n−1, so Arrays.equals
        // compares the pre-amp too.
        float[] bands = new float[MediaPlayer.Equalizer.getBandCount() + 1];
        bands[0] = equalizer.getPreAmp();
        for (int i = 1; i < bands.length; i++) bands[i] = equalizer.getAmp(i - 1);
        return bands;
    }

    /**
     * Picks the row-th entry of a settings field's bottom sheet.
     */
    private static void pick(View tab, int field, int row) {
        // The field's edit child opens the bottom sheet.
        tab.findViewById(field).findViewById(R.id.edit).performClick();
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // idle before it is needed.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static Intent next() {
        // Takes the next intent from the application's record of started activities, which sees
        // starts from any screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int icon(Toolbar bar) {
        // getCreatedFromResId tells which drawable resource the icon was made from.
        return shadowOf(bar.getMenu().findItem(R.id.action_start_stop).getIcon()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from the pool, so it goes back once it has been dispatched.
        event.recycle();
    }


}
