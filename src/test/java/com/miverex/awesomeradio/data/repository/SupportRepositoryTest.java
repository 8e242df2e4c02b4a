/*
 * Checks SupportRepository's two uploads against the local RadioApiServer, which records what it
 * receives. A bad-station report must reach the server and be answered with a thanks toast. The
 * play and bad-station counters kept in Preferences must be uploaded together in one request and
 * then cleared. Both calls complete asynchronously, so each test waits for a visible outcome
 * before it asserts.
 */
package com.miverex.awesomeradio.data.repository;

import static com.miverex.awesomeradio.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.remote.TestApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import radioapi.RadioApiServer;

/** The bad-station report and the statistics upload, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportRepositoryTest {
    /**
     * The field initialiser starts the server before SupportRepository is first used, which
     * ApiClient's one-time URL read requires.
     */
    private final RadioApiServer server = TestApiServer.get();

    @Test
    public void aBadStationReportReachesTheServerAndIsThanked() {
        SupportRepository.get().sendBadStationStatus(202);
        // The toast marks the end of the request, so the server's record is checked only after it
        // appears.
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(server.badStationReports().contains(202L));
        assertEquals(App.getResStr(R.string.text_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsAreUploadedThenClearedFromThePreferences() {
        Map<Integer, Integer> plays = new HashMap<>();
        plays.put(101, 3);
        plays.put(301, 1);
        Map<Integer, Integer> bad = new HashMap<>();
        bad.put(102, 2);
        // Each map takes a station id to a count, stored in Preferences as the app would have
        // collected them.
        Preferences.setIncrementFavorite(plays);
        Preferences.setBadStations(bad);
        // The server keeps uploads from earlier tests, so they are counted first; the new upload
        // is at index uploads.
        int uploads = server.supportUploads().size();

        SupportRepository.get().sendSupportData();
        // An empty favourite counter marks that the upload finished. The bad-station map is
        // checked afterwards, since the same upload clears it.
        await(() -> Preferences.getIncrementFavorite().isEmpty());

        assertEquals(uploads + 1, server.supportUploads().size());
        assertEquals(plays, server.supportUploads().get(uploads).incrementFavorite);
        assertEquals(bad, server.supportUploads().get(uploads).badStation);
        assertTrue(Preferences.getBadStations().isEmpty());
    }

}
