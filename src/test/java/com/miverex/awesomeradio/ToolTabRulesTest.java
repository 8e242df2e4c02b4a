package com.miverex.awesomeradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miverex.awesomeradio.util.Dates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;
import java.util.TimeZone;

/**
 * The rules the timer, equalizer and settings tabs rest on: stored settings, the timer's text and
 * a drag on the dial while the timer runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTabRulesTest {

    @Test
    public void bufferSizeDefaultsToThreeSecondsAndReadsTheRetiredTwoSecondSizesAsThree() {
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
        assertArrayEquals(bands(MediaPlayer.Equalizer.createFromPreset(0)), bands(Preferences.getEqualizer()), 0);
        MediaPlayer.Equalizer personal = MediaPlayer.Equalizer.create();
        personal.setPreAmp(-3);
        personal.setAmp(9, 7.5f);
        Preferences.saveEqualizer(personal);
        assertArrayEquals(bands(personal), bands(Preferences.getEqualizer()), 0);
        // list position 14 is libVLC's preset 13, Rock
        Preferences.setEqualizerPreset(14);
        assertArrayEquals(bands(MediaPlayer.Equalizer.createFromPreset(13)), bands(Preferences.getEqualizer()), 0);
    }

    @Test
    public void timerDurationIsNullUntilStoredAndNullRemovesIt() {
        assertNull(Preferences.getTimerDuration());
        Preferences.setTimerDuration(0L);
        assertEquals(Long.valueOf(0), Preferences.getTimerDuration());
        Preferences.setTimerDuration(null);
        assertNull(Preferences.getTimerDuration());
    }

    @Test
    public void theSystemThemeFollowsNightModeWhileLightAndDarkAreFixed() {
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
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals("3 : 00 : 00", Dates.getTimerTime(3 * 3_600_000L));
            assertEquals("0 : 01 : 59", Dates.getTimerTime(119_000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aDragWhileTheTimerRunsCountsDownFromTheNewTime() {
        PlayerController player = PlayerController.get();
        shadowOf(Looper.getMainLooper()).idle();
        player.switchTimer(60_000);
        player.updateCurrentInTimer(5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(player.isTimerRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isTimerRunning());
    }

    private static float[] bands(MediaPlayer.Equalizer equalizer) {
        float[] bands = new float[MediaPlayer.Equalizer.getBandCount() + 1];
        bands[0] = equalizer.getPreAmp();
        for (int i = 1; i < bands.length; i++) bands[i] = equalizer.getAmp(i - 1);
        return bands;
    }
}
