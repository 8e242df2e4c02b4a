/*
 * Checks the rules under the tool tabs: Preferences round-trips, Dates formatting, the timer in
 * PlayerController, and how the timer dial and equalizer knobs measure and respond to touch. Each
 * value is written and read straight back, so the defaults checked first assume the fresh storage
 * Robolectric gives each test. Views are measured, laid out and touched by hand, with no activity.
 */
package com.miverex.awesomeradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.miverex.awesomeradio.ui.view.equalizer.CircleBarIn;
import com.miverex.awesomeradio.ui.view.equalizer.CircleBarOut;
import com.miverex.awesomeradio.ui.view.timer.CircledTimerPicker;
import com.miverex.awesomeradio.ui.view.timer.TimerPickerListener;

import com.miverex.awesomeradio.util.Dates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The rules the timer, equalizer and settings tabs rest on: stored settings, the timer's text and
 * a drag on the dial while the timer runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTabRulesTest {

    @Test
    public void bufferSizeDefaultsToThreeSecondsAndReadsTheRetiredTwoSecondSizesAsThree() {
        // The default is 3000; stored 2000 and 2500 also read as 3000, while 1000 reads back as
        // stored.
        assertEquals(3000, Preferences.getBufferSize());
        Preferences.setBufferSize(2000);
        assertEquals(3000, Preferences.getBufferSize());
        Preferences.setBufferSize(2500);
        assertEquals(3000, Preferences.getBufferSize());
        Preferences.setBufferSize(1000);
        assertEquals(1000, Preferences.getBufferSize());
    }

    @Test
    public void thePersonalPresetFallsBackToFlatUntilSavedAndOtherPresetsIgnoreIt() {
        // With nothing saved, the equalizer matches libVLC preset 0 band for band.
        assertArrayEquals(bands(MediaPlayer.Equalizer.createFromPreset(0)), bands(Preferences.getEqualizer()), 0);
        MediaPlayer.Equalizer personal = MediaPlayer.Equalizer.create();
        personal.setPreAmp(-3);
        personal.setAmp(9, 7.5f);
        // Once saved, the personal preset reads back exactly, pre-amp included.
        Preferences.saveEqualizer(personal);
        assertArrayEquals(bands(personal), bands(Preferences.getEqualizer()), 0);
        // list position 14 is libVLC's preset 13, Rock
        Preferences.setEqualizerPreset(14);
        assertArrayEquals(bands(MediaPlayer.Equalizer.createFromPreset(13)), bands(Preferences.getEqualizer()), 0);
    }

    @Test
    public void timerDurationIsNullUntilStoredAndNullRemovesIt() {
        assertNull(Preferences.getTimerDuration());
        // A stored 0 is a value, not the same as no value.
        Preferences.setTimerDuration(0L);
        assertEquals(Long.valueOf(0), Preferences.getTimerDuration());
        Preferences.setTimerDuration(null);
        assertNull(Preferences.getTimerDuration());
    }

    @Test
    public void theSystemThemeFollowsNightModeWhileLightAndDarkAreFixed() {
        // With night qualifiers and no theme chosen, the theme is not light; 0 then gives light, 1
        // gives dark and, under notnight, 2 gives light.
        RuntimeEnvironment.setQualifiers("+night");
        assertFalse(Preferences.isCurrentThemeLight(RuntimeEnvironment.getApplication()));
        Preferences.setMyTheme(0);
        assertTrue(Preferences.isCurrentThemeLight(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("notnight");
        Preferences.setMyTheme(1);
        assertFalse(Preferences.isCurrentThemeLight(RuntimeEnvironment.getApplication()));
        Preferences.setMyTheme(2);
        assertTrue(Preferences.isCurrentThemeLight(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void timerTextShowsUnpaddedHoursInAnyTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone with a half-hour offset: formatting the duration as a clock time would shift
            // its hours and minutes.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals("3 : 00 : 00", Dates.getTimerTime(3 * 3_600_000L));
            // 119000 ms is 1 minute 59 seconds, and the hour stays a single digit.
            assertEquals("0 : 01 : 59", Dates.getTimerTime(119_000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aDragWhileTheTimerRunsCountsDownFromTheNewTime() {
        PlayerController player = PlayerController.get();
        // Runs the start-up work before the timer is used.
        shadowOf(Looper.getMainLooper()).idle();
        player.switchTimer(60_000);
        // Counting now starts from 5 s: still running after 4 s, stopped after 6 s, long before
        // the original 60 s.
        player.updateCurrentInTimer(5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(player.isTimerRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isTimerRunning());
    }

    @Test
    public void theDialTurnsAroundItsCentreKeepsTheSetHourAndStopsBeforeItsMaxHours() {
        // the default of one hour at most, in a frame wider than tall: measured square on the left
        CircledTimerPicker picker = new CircledTimerPicker(RuntimeEnvironment.getApplication());
        long[] picked = new long[1];
        picker.setTimerPickerListener(new TimerPickerListener() {
            public void onDown() {
            }

            public void onMove(long duration) {
                picked[0] = duration;
            }

            public void onUp() {
            }
        });
        // Exactly 400 wide by 200 tall, so the square dial is 200 by 200.
        picker.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
        // set to 50 minutes, a drag from the thumb on to 51 crosses no twelve o'clock
        picker.setTimerMillis(TimeUnit.MINUTES.toMillis(50));
        // A 51-minute drag from the 50-minute thumb reports 51 minutes in milliseconds.
        dial(picker, 51);
        assertEquals(TimeUnit.MINUTES.toMillis(51), picked[0]);
        // on past twelve would be the hour: the thumb stops at 59 minutes
        dial(picker, 5);
        // A move to 5 minutes past twelve leaves the thumb at 59, so it never wraps into the next
        // hour.
        assertEquals(TimeUnit.MINUTES.toMillis(59), picked[0]);
    }

    @Test
    public void theEqualizerKnobsMeasureSquareOnTheirSmallerBoundedSide() {
        View[] knobs = {new CircleBarOut(RuntimeEnvironment.getApplication(), null), new CircleBarIn(RuntimeEnvironment.getApplication(), null)};
        for (View knob : knobs) {
            // Width exactly 300 with height up to 1000: the knob is 300 tall, square on its
            // smaller bounded side.
            knob.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
            assertEquals(300, knob.getMeasuredHeight());
            // Width up to 500 with height exactly 200: the knob is 200 wide.
            knob.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
            assertEquals(200, knob.getMeasuredWidth());
            // in a scroll view, the height is unbounded
            knob.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // With no height bound, the width alone sets the size.
            assertEquals(300, knob.getMeasuredHeight());
        }
    }

    /**
     * A move of the finger on the dial to the given minute (half a minute past it).
     */
    private static void dial(View picker, int minutes) {
        // 6 degrees a minute plus 3 for the half minute: minute 51 gives 309 degrees.
        double a = Math.toRadians(minutes * 6 + 3);
        // The centre is half the height, since the square dial is as wide as the view is tall; the
        // finger stays 10 px inside the edge.
        float c = picker.getHeight() / 2f, r = c - 10;
        // x = c + r·sin and y = c − r·cos put 0 degrees at twelve o'clock and go clockwise, the
        // way the dial reads.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (float) (c + r * Math.sin(a)), (float) (c - r * Math.cos(a)), 0);
        picker.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float[] bands(MediaPlayer.Equalizer equalizer) {
        // One slot for the pre-amp, then one per band, so a single assertArrayEquals with delta 0
        // compares whole presets.
        float[] bands = new float[MediaPlayer.Equalizer.getBandCount() + 1];
        bands[0] = equalizer.getPreAmp();
        for (int i = 1; i < bands.length; i++) bands[i] = equalizer.getAmp(i - 1);
        return bands;
    }
}
