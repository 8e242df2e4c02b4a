/*
 * Checks how Song turns each playlist source's time string into HH:mm in the device's zone, and
 * how it resolves an image path into a full URL.
 */
package com.miverex.awesomeradio.data.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** What a song row shows for the time and image each playlist source gives. */
@RunWith(RobolectricTestRunner.class)
public class SongTest {

    @Test
    public void theServersTimeIsShownInTheDevicesZone() {
        // The default zone is JVM-wide, so it is saved here and restored in finally; otherwise
        // later tests would run in GMT+3.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+3"));
        try {
            // the server's GMT form, ISO, Unix seconds; TheRadio's HH:mm is already local
            assertEquals("10:45", time("2024-05-20 07:45:23"));
            assertEquals("10:45", time("2024-05-20T07:45:23.000Z"));
            // This is the same instant given in Unix seconds, so it must read like the two strings
            // above.
            assertEquals("10:45", time("1716191123"));
            assertEquals("07:45", time("07:45"));
            // A missing time gives 00:00 instead of throwing.
            assertEquals("00:00", time(null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anImageWithoutAHostIsOnTheImageHost() {
        Song song = new Song();
        song.setImage("covers/1.jpg");
        // A bare relative path is appended to the image host's _files/ prefix, while a URL that
        // already has a scheme and host comes back unchanged.
        assertEquals("https://images.radiovolna.net/_files/covers/1.jpg", song.getFullImageUrl());
        song.setImage("http://127.0.0.1:8080/radio/images/201");
        assertEquals("http://127.0.0.1:8080/radio/images/201", song.getFullImageUrl());
    }

    /**
     * Each call builds a fresh Song, so the time from one case cannot carry into the next.
     */
    private static String time(String serverTime) {
        Song song = new Song();
        song.setTime(serverTime);
        return song.getFormattedTime();
    }
}
