/*
 * Robolectric tests that drive PlayerController, MusicService's media session and MainActivity
 * against the API server from TestApiServer, checking which stream address the player is handed. A
 * dynamic-link station stores JSON naming a page and a regex. The tests cover the stream pulled
 * from such a page, the "unknown" result when the page fails, dropping a page request after stop,
 * and reconnecting a stalled stream, using a local Host. Others cover the toolbar song dialog, the
 * stream chooser and the media browser tree. Each favourite a test saves is recorded and deleted
 * in tearDown.
 */
package com.miverex.awesomeradio;

import static com.miverex.awesomeradio.TestLooper.idle;
import static com.miverex.awesomeradio.TestLooper.await;
import static com.miverex.awesomeradio.TestService.service;
import static com.miverex.awesomeradio.TestService.session;
import static com.miverex.awesomeradio.TestService.state;
import static com.miverex.awesomeradio.data.remote.TestApiServer.loadStations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.service.MusicService;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.ui.component.RadioToolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.interfaces.IMedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import radioapi.RadioApiServer;

/**
 * The player's side jobs: a DynamicLink stream, the now-playing text and its song actions, the
 * stream choice and the media browser, with the libVLC stand-in playing the API stand-in's ICY
 * streams.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * Shared by all tests. url() is the base for the expected addresses, for example url() +
     * "stream/101/2" for station 101 at stream position 2.
     */
    private static RadioApiServer server;
    /**
     * A singleton whose state carries over between tests, which is why tearDown stops it.
     */
    private final PlayerController player = PlayerController.get();
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    /**
     * Ids saved through favourite() or directly; tearDown deletes each one.
     */
    private final List<Integer> favourites = new ArrayList<>();
    /**
     * The service object from service(), looked up once by played() and then reused.
     */
    private Object service;

    @BeforeClass
    public static void setUpClass() {
        server = TestApiServer.get();
    }

    @Before
    public void setUp() {
        // Each test gets a fresh Filter, so a filter left by an earlier test cannot change which
        // stations load.
        StationRepository.get().setFilter(new Filter());
    }

    @After
    public void tearDown() {
        // Every started activity goes through pause, stop and destroy, so none is left in the
        // sandbox.
        for (ActivityController<MainActivity> activity : started) activity.pause().stop().destroy();
        player.stop();
        // Drains the main-looper work posted by the stop before the favourites are deleted.
        idle();
        // the repository and its database outlive a test in the sandbox
        for (int id : favourites) StationRepository.get().deleteStationFromFavoriteById(id).blockingGet();
        StationRepository.get().getAllFavoriteStations().blockingGet();
    }

    @Test
    public void aDynamicLinkPlaysTheStreamItsPageNamesAndAFailedPageGivesUnknown() {
        List<IStation> stations = loadStations();
        MediaControllerCompat session = session();
        int dynamic = 0;
        while (stations.get(dynamic).id() != 102) dynamic++;

        // The second argument picks the list: 1 is the station list and 2 the favourites, matching
        // EXTRA_TYPE in the media browser test.
        player.playOrStop(dynamic, 1);
        // Playing alone is not enough: the state text must also show one of the station's songs
        // before the address is checked.
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING
                && List.of("Kalinka Band - Winter Road", "Stone Yard - Red Square Riff").contains(player.getPlayerState().text));
        // the page carries the address with JSON-escaped slashes
        assertEquals(server.url() + "stream/102/0", played());

        // a station of the user's whose page is gone
        player.playOrStop(favourite(-7, "{\"site\":\"" + server.url() + "site/999/0\",\"regex\":\"\\\"file\\\":\\\"([^\\\"]+)\\\"\"}"), 2);
        // The page request fails, so no address can be extracted and the player is handed the
        // literal "unknown".
        await(() -> "unknown".equals(played()));
    }

    @Test
    public void aStopWhileADynamicLinksPageLoadsDropsThePageAndNothingPlaysAfterIt() throws IOException {
        loadStations();
        MediaControllerCompat session = session();
        Host host = new Host();
        // The stored stream is JSON holding the page address and a regex whose group captures the
        // value of "file". Host's /page answers in exactly that shape and names Host's /stream.
        int mine = favourite(-8, "{\"site\":\"" + host.url + "page\",\"regex\":\"\\\"file\\\":\\\"([^\\\"]+)\\\"\"}");
        player.playOrStop(mine, 2);
        // Host holds back the /page answer until answerPage is counted down, so the stop arrives
        // while the page is still loading.
        await(() -> host.asked.contains("/page"));
        player.stop();
        await(() -> state(session) == PlaybackStateCompat.STATE_STOPPED);

        // Once the page is released, the wait ends at whichever comes first: the app hanging up on
        // /page, or a request for /stream. The assert below rules out the second.
        host.answerPage.countDown();
        await(() -> host.hungUp.contains("/page") || host.asked.contains("/stream"));
        assertFalse(host.asked.contains("/stream"));
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state(session));
        host.close();
    }

    @Test
    public void aStreamThatStallsWhilePlayingIsReconnected() throws IOException {
        loadStations();
        MediaControllerCompat session = session();
        Host host = new Host();
        // Host's /stream sends 16 bytes and then nothing while keeping the connection open, so
        // playback starts and then stalls.
        player.playOrStop(favourite(-9, host.url + "stream"), 2);
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING);
        // the host sent its first bytes and holds: no position tick for 13 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        // Two requests in asked show that one reconnect happened, and the session has to be back
        // to PLAYING within a second.
        await(Duration.ofSeconds(1), () -> host.asked.size() == 2 && state(session) == PlaybackStateCompat.STATE_PLAYING);
        player.stop();
        // After stop, the app must close both connections: the stalled one and the reconnect.
        await(() -> host.hungUp.size() == 2);
        host.close();
    }

    @Test
    public void theToolbarShowsTheSongAndItsDialogCopiesSharesAndSearchesIt() {
        // start() keeps the controller, so tearDown destroys this activity too.
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Tapping the first row starts its station, so the toolbar subtitle soon shows the song
        // playing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        RadioToolbar bar = activity.findViewById(R.id.bar);
        List<String> songs = List.of("Nord Kids - Dance All Day", "Lena Vogt - Spree Lights", "The Pianos - Morning Keys");
        // Which song shows depends on timing, so the subtitle is read back rather than fixed in
        // the test.
        await(() -> bar.getSubtitle() != null && songs.contains(bar.getSubtitle().toString()));
        String song = bar.getSubtitle().toString();

        bar.performClick();
        pick("Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(song, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bar.performClick();
        pick("Share");
        // Share goes through a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(song, send.getStringExtra(Intent.EXTRA_TEXT));

        bar.performClick();
        pick("Find in Google");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The song goes into the query URL-encoded with UTF-8, so a space becomes '+'.
        assertEquals("https://www.google.ru/search?q=" + URLEncoder.encode(song, java.nio.charset.StandardCharsets.UTF_8),
                search.getDataString());
    }

    @Test
    public void theStreamBadgeListsTheStreamsAndThePickedOnePlays() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        // With the server's data, position 0 is station 101, and it starts on stream position 0.
        await(() -> player.getPlayerState().stationId == 101 && player.getPlayerState().isPlaying);
        assertEquals(server.url() + "stream/101/0", played());

        // The badge opens a bottom sheet whose row texts rows() reads.
        activity.findViewById(R.id.type).performClick();
        assertEquals(List.of("Stream 1 (mp3/128)", "Stream 2 (aac/64)", "Stream 3 (mp3/320)"), rows());
        pick("Stream 3 (mp3/320)");
        // The choice is stored per station: "Stream 3" is position 2, so the next address ends in
        // /2.
        assertEquals(2, Preferences.getPlayingStreamPos(101));
        await(() -> (server.url() + "stream/101/2").equals(played()) && player.getPlayerState().isPlaying);
    }

    @Test
    public void aMediaBrowserListsTheStationsAndFavouritesAndPlaysAPickedOne() {
        List<IStation> stations = loadStations();
        // Station index 3 becomes a favourite so the FAVORITE tree has a known entry. Its id is
        // recorded at once for tearDown.
        StationRepository.get().insertStationInFavorite(stations.get(3)).blockingGet();
        favourites.add(stations.get(3).id());
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous callback set a flag that the lambda passed to
        // await can read.
        boolean[] connected = new boolean[1];
        MediaBrowserCompat browser = new MediaBrowserCompat(app, new ComponentName(app, MusicService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        connected[0] = true;
                    }
                }, null);
        browser.connect();
        await(() -> connected[0]);
        // The root id that the service gives; children are then requested under BASE and FAVORITE.
        assertEquals("Root", browser.getRoot());

        List<MediaBrowserCompat.MediaItem> base = children(browser, "BASE");
        assertEquals(stations.size(), base.size());
        for (int i = 0; i < stations.size(); i++) {
            assertEquals(stations.get(i).title(), base.get(i).getDescription().getTitle().toString());
            // Media ids are list positions written as strings, not station ids, and EXTRA_TYPE 1
            // marks the station list.
            assertEquals(String.valueOf(i), base.get(i).getMediaId());
            assertEquals(1, base.get(i).getDescription().getExtras().getInt("EXTRA_TYPE"));
            assertEquals(App.getImageUrlFromStationId(stations.get(i).id()), base.get(i).getDescription().getIconUri().toString());
        }
        // other tests' favourites may be there too
        List<Station> saved = StationRepository.get().getAllFavoriteStations().blockingGet();
        List<MediaBrowserCompat.MediaItem> favourite = children(browser, "FAVORITE");
        assertEquals(saved.size(), favourite.size());
        int mine = 0;
        while (saved.get(mine).id() != stations.get(3).id()) mine++;
        assertEquals(stations.get(3).title(), favourite.get(mine).getDescription().getTitle().toString());
        // A favourite's media id is its position in the saved order, and EXTRA_TYPE 2 marks the
        // favourites list.
        assertEquals(String.valueOf(mine), favourite.get(mine).getMediaId());
        assertEquals(2, favourite.get(mine).getDescription().getExtras().getInt("EXTRA_TYPE"));

        MediaControllerCompat controller = new MediaControllerCompat(app, browser.getSessionToken());
        // The extras carry EXTRA_TYPE 1, so media id "2" is read as position 2 of the station
        // list, that is stations.get(2).
        controller.getTransportControls().playFromMediaId(base.get(2).getMediaId(), base.get(2).getDescription().getExtras());
        await(() -> state(controller) == PlaybackStateCompat.STATE_PLAYING
                && player.getPlayerState().stationId == stations.get(2).id());
        browser.disconnect();
    }

    /**
     * Subscribes, waits for the first onChildrenLoaded batch, then unsubscribes so no further
     * callbacks arrive. A list collects the batch because the anonymous callback cannot assign a
     * local variable.
     */
    private static List<MediaBrowserCompat.MediaItem> children(MediaBrowserCompat browser, String parent) {
        List<List<MediaBrowserCompat.MediaItem>> loaded = new ArrayList<>();
        browser.subscribe(parent, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                loaded.add(children);
            }
        });
        await(() -> !loaded.isEmpty());
        browser.unsubscribe(parent);
        return loaded.get(0);
    }

    /**
     * Saves a station of the user's with the stream, and gives its position among the favourites.
     */
    private int favourite(int id, String stream) {
        Station mine = new Station();
        mine.id = id;
        mine.title = "My FM";
        mine.stream = stream;
        // Blocks until the station is saved. The id is recorded right away, so tearDown deletes it
        // even if a later assert fails.
        StationRepository.get().insertLocalStationInFavorite(mine).blockingGet();
        favourites.add(mine.id);
        List<Station> saved = StationRepository.get().getAllFavoriteStations().blockingGet();
        int position = 0;
        while (saved.get(position).id() != id) position++;
        return position;
    }

    /**
     * A host of the test's own. /page answers a DynamicLink page that names /stream, once the test
     * lets it; /stream sends a few bytes of audio, then nothing. Each holds its connection until
     * the app hangs up.
     */
    private static final class Host {
        /**
         * Port 0 picks a free loopback port, and 50 is the accept backlog.
         */
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
        /**
         * Thread-safe lists, because the serving threads append to them while the test thread
         * polls them in await.
         */
        final List<String> asked = new CopyOnWriteArrayList<>();
        final List<String> hungUp = new CopyOnWriteArrayList<>();
        /**
         * Gates only the /page answer; /stream never waits on it.
         */
        final CountDownLatch answerPage = new CountDownLatch(1);
        private final List<Socket> sockets = new CopyOnWriteArrayList<>();

        Host() throws IOException {
            // One accepting thread hands each connection to a daemon thread of its own. close()
            // makes accept throw an IOException, which ends the loop.
            daemon(() -> {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        sockets.add(socket);
                        daemon(() -> serve(socket));
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            });
        }

        private void serve(Socket socket) {
            String path = "";
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                // Takes the path from the request line, so "GET /page HTTP/1.1" gives /page, then
                // skips the headers up to the blank line.
                path = in.readLine().split(" ")[1];
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) ;
                asked.add(path);
                String page = "{\"file\":\"" + url + "stream\"}";
                // /page gets an HTTP/1.1 reply with a Content-Length. Any other path gets an
                // HTTP/1.0 audio/mpeg reply with no length and 16 zero bytes, so the client cannot
                // tell where the body ends. For /page, the write waits on the latch.
                String answer = path.equals("/page")
                        ? "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: " + page.length() + "\r\n\r\n" + page
                        : "HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\n\r\n" + "\0".repeat(16);
                if (path.equals("/page")) answerPage.await();
                socket.getOutputStream().write(answer.getBytes(StandardCharsets.ISO_8859_1));
                while (in.read() >= 0) ;
            } catch (IOException | InterruptedException e) {
                // the app hung up
            }
            // Reading to end-of-stream holds the connection until the app closes it. The path is
            // added to hungUp after either that or an exception, so every closed connection is
            // recorded, with "" if its request line was never parsed.
            hungUp.add(path);
        }

        private static void daemon(Runnable work) {
            Thread thread = new Thread(work, "test-host");
            // Daemon threads do not keep the JVM alive when a test ends without close().
            thread.setDaemon(true);
            thread.start();
        }

        void close() throws IOException {
            // Closing the listener first stops new accepts; closing each socket then ends the
            // serving threads' blocking reads.
            server.close();
            for (Socket socket : sockets) socket.close();
        }
    }

    private MainActivity start() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * The address of the media MusicService last gave the libVLC stand-in's player.
     */
    private String played() {
        if (service == null) service = service();
        // Reads MusicService's private mMediaPlayer field and calls its getCurrentMedia method by
        // reflection.
        Object wrapper = ReflectionHelpers.getField(service, "mMediaPlayer");
        IMedia media = ReflectionHelpers.callInstanceMethod(wrapper, "getCurrentMedia");
        if (media == null) return null;
        media.release();
        // The cast to Object selects String.valueOf(Object), so a null mUri gives "null" instead
        // of throwing.
        return String.valueOf((Object) ReflectionHelpers.getField(media, "mUri"));
    }

    /**
     * The texts of the open bottom sheet's rows: radio buttons, or plain rows.
     */
    private static List<String> rows() {
        // getLatestDialog returns the sheet shown most recently, and idle() lets its list lay out
        // its rows before they are read.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView radio = list.getChildAt(i).findViewById(R.id.radio);
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            rows.add((radio.getVisibility() == View.VISIBLE ? radio : text).getText().toString());
        }
        return rows;
    }

    /**
     * Taps the row of the open bottom sheet that shows text.
     */
    private static void pick(String text) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Both rows() and this lookup walk the same laid-out children, so the index from rows() is
        // the child index.
        int row = rows().indexOf(text);
        assertTrue("no row " + text, row >= 0);
        list.getChildAt(row).performClick();
        // Idles so the effects of the click, such as a closed sheet or a started intent, settle
        // before the caller checks them.
        idle();
    }


}
