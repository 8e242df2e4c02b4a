/*
 * Checks SongRepository.getStationPlaylist against the local RadioApiServer in three ways: by
 * station id with the flag true, by playlist id with the flag false, and with a pls name, where
 * the times are converted into the device's zone. Each song is flattened to artist|song|time, so
 * one equality checks both order and content. The last argument is the page number. The server
 * starts in @BeforeClass, so ApiClient reads its URL before the first request.
 */
package com.miverex.awesomeradio.data.repository;

import static org.junit.Assert.assertEquals;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.Single;

/** The song history's three sources, against the API stand-in's data (stations.json). */
public class SongRepositoryTest {

    @BeforeClass
    public static void startServer() {
        TestApiServer.get();
    }

    @Test
    public void byStationIdTheStationsPageIsParsedNewestFirst() {
        // Page 0 of station 101 comes back with the latest time first.
        assertEquals(Arrays.asList("Nord Kids|Dance All Day|2024-05-20 07:49:02",
                        "Lena Vogt|Spree Lights|2024-05-20 07:45:23",
                        "The Pianos|Morning Keys|2024-05-20 07:41:10"),
                songs(SongRepository.get().getStationPlaylist(101, true, null, 0)));
        // the history has one page only
        assertEquals(Arrays.asList(), songs(SongRepository.get().getStationPlaylist(101, true, null, 1)));
    }

    @Test
    public void byPlaylistIdTheServersListIsReversed() {
        // The repository reverses the server's list for playlist 7001, so 09:18:40 comes first.
        assertEquals(Arrays.asList("Volga Riders|River Engine|2024-05-20 09:18:40",
                        "Stone Yard|Heavy Metro|2024-05-20 09:14:05",
                        "Iron Birch|Taiga Thunder|2024-05-20 09:10:00"),
                songs(SongRepository.get().getStationPlaylist(7001, false, null, 0)));
    }

    @Test
    public void withPlsTheRadioAnswersForThePagesTokenAndCookie() {
        TimeZone zone = TimeZone.getDefault();
        // Setting the zone to GMT fixes the converted HH:mm values. The zone is JVM-wide, so
        // finally restores it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        try {
            // TheRadio gives Moscow time; the songs come back in the device's zone
            assertEquals(Arrays.asList("Traffic Team|Bridges Update|12:30", "Morning Desk|Headlines|12:00"),
                    songs(SongRepository.get().getStationPlaylist(7002, false, "city-news", 0)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static List<String> songs(Single<ApiResponse<List<Song>>> playlist) {
        List<String> songs = new ArrayList<>();
        // blockingGet waits for the Single and rethrows any request error, so a failed call fails
        // the test. getTime is the stored string, not the formatted one.
        for (Song song : playlist.blockingGet().data) {
            songs.add(song.getArtist() + "|" + song.getSong() + "|" + song.getTime());
        }
        return songs;
    }
}
