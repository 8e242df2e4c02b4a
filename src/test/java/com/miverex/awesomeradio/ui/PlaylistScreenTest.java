/*
 * Opens PlaylistActivity with intents made the way the station list's long-press makes them.
 * open() looks a station up in StationRepository's catalogue, calls PlaylistActivity.open from a
 * plain Activity and takes the intent it started. The screen loads the song history from
 * TestApiServer on its view model's own thread, so rows and the tests poll with await until the
 * RecyclerView shows it. Each test runs with the default time zone set to GMT, so the shown times
 * are fixed, and tearDown restores the zone and destroys every started controller.
 */
package com.miverex.awesomeradio.ui;

import static com.miverex.awesomeradio.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.ui.adapter.SongAdapter;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

/** The song history screen, opened as the station list's long-press dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest {
    /**
     * Read when JUnit creates the test instance, which happens before setUp changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void setUpClass() {
        TestApiServer.get();
    }

    @Before
    public void setUp() {
        // The song times are formatted in the default zone; GMT keeps values such as 10:00 the
        // same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
    }

    @After
    public void tearDown() {
        // Restores the zone saved when the instance was created, so later tests see the machine's
        // zone again.
        TimeZone.setDefault(zone);
        // nothing of these screens may keep running into later tests
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theScreenListsTheSongsOfEachSourceWithTheirMenu() {
        // by station id (playlist id over 500000), by playlist id, and by playlist id with TheRadio's pls
        PlaylistActivity jazz = screen(open(202));
        // Station 202's playlist has one song.
        assertEquals(Arrays.asList("Neva Trio|White Nights|10:00"), rows(jazz));
        // Station 201 lists its three songs newest first: 09:18, 09:14, 09:10.
        assertEquals(Arrays.asList("Volga Riders|River Engine|09:18", "Stone Yard|Heavy Metro|09:14",
                "Iron Birch|Taiga Thunder|09:10"), rows(screen(open(201))));
        assertEquals(Arrays.asList("Traffic Team|Bridges Update|12:30", "Morning Desk|Headlines|12:00"),
                rows(screen(open(301))));

        // the row's menu: copy the song, find it in Google
        chooseInRowMenu(jazz, 0);
        // Menu item 0 put the song on the clipboard as "artist - title".
        ClipboardManager clipboard = (ClipboardManager) jazz.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Neva Trio - White Nights", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Item 2 starts a web search for the same "artist - title" text.
        chooseInRowMenu(jazz, 2);
        assertEquals("https://www.google.ru/search?q=Neva+Trio+-+White+Nights",
                shadowOf(jazz).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheErrorsRepeatLoadsTheListOnceItAnswers() {
        // The intent is made while the server is up, because open() reads the catalogue; the
        // server is stopped only afterwards.
        Intent intent = open(201);
        TestApiServer.stop();
        PlaylistActivity activity;
        try {
            activity = screen(intent);
            // The load fails, and the screen shows a snackbar with an action.
            await(() -> activity.findViewById(R.id.snackbar_action) != null);
        } finally {
            // Restarts the server even when the await fails, so later tests still find it running.
            TestApiServer.get();
        }
        assertEquals(activity.getString(R.string.error_check_internet_connection),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        // an observer given no error listener lets an error pass
        new AsyncResultObserver<Object>(data -> fail()).onChanged(new AsyncResult<>(AsyncError.CONNECTION));
        // The snackbar action repeats the load against the restarted server, which answers with
        // station 201's three songs.
        activity.findViewById(R.id.snackbar_action).performClick();
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aPullReloadsTheListAndTheSpinnerStops() {
        PlaylistActivity activity = screen(open(201));
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The list shown before the pull, kept so the reloaded list can be told from it by
        // identity.
        PagedList<?> shown = ((SongAdapter) list.getAdapter()).getCurrentList();

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // a pull shows the spinner, and once it stands (an animation Robolectric doesn't draw) the
        // layout calls the screen's listener
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Passes only once a new PagedList with the same three rows is shown and the spinner has
        // been turned off.
        await(() -> ((SongAdapter) list.getAdapter()).getCurrentList() != shown && list.getAdapter().getItemCount() == 3
                && !refresh.isRefreshing());

        // closing the screen ends its view model's fetch thread
        ExecutorService fetch = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mViewModel"), "singleThreadExecutor");
        // Removed from screens so that tearDown does not destroy this controller a second time.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        // The executor is shut down once the activity is destroyed.
        assertTrue(fetch.isShutdown());
    }

    @Test
    public void withoutAPlaylistIdTheScreenAsksByStationIdAndKeepsThePls() {
        Activity caller = start(Robolectric.buildActivity(Activity.class));
        // Playlist id 0; the pls value is read from the stream url after the marker, with the
        // trailing space dropped.
        PlaylistActivity.open(caller, 101, 0, "http://host/stream/101/0?pls=city-news ");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // With no playlist id, the station id goes into EXTRA_PLAYLIST and EXTRA_IS_STATION_ID is
        // set.
        assertEquals(101, intent.getLongExtra(PlaylistActivity.EXTRA_PLAYLIST, 0));
        assertTrue(intent.getBooleanExtra(PlaylistActivity.EXTRA_IS_STATION_ID, false));
        // The pls value arrives trimmed.
        assertEquals("city-news", intent.getStringExtra(PlaylistActivity.EXTRA_PLAYLIST_ID));
        // a url that ends with the marker gives an empty pls, which asks by station id alone
        PlaylistActivity.open(caller, 101, 0, "http://host/stream/101/0?pls=");
        // An empty pls is still passed on as an empty string, not left out.
        assertEquals("", shadowOf(caller).getNextStartedActivity().getStringExtra(PlaylistActivity.EXTRA_PLAYLIST_ID));
    }

    /** The intent the station list's long-press "playlist" item starts for the station. */
    private Intent open(int stationId) {
        // A new caller for each call; if no station has this id, nothing is started and the
        // returned intent is null.
        Activity caller = start(Robolectric.buildActivity(Activity.class));
        for (IStation station : stations()) {
            if (station.id() == stationId) {
                PlaylistActivity.open(caller, station.id(), station.playlistId(), station.stream());
            }
        }
        return shadowOf(caller).getNextStartedActivity();
    }

    private static List<IStation> stations() {
        // Loads the whole catalogue, clears the filter so that no country narrows it, builds the
        // filtered list from the station file and returns the current playlist. setFilter has to
        // come before the file read, or the list would follow an older filter. blockingGet waits
        // on the test thread.
        StationRepository repository = StationRepository.get();
        repository.getStations().blockingGet();
        repository.setFilter(new Filter());
        repository.getFilteredStationsFromFile().blockingGet();
        return repository.getCurrentPlayList().blockingGet();
    }

    private PlaylistActivity screen(Intent intent) {
        // Built with the intent as a started activity would get it, then set up.
        return start(Robolectric.buildActivity(PlaylistActivity.class, intent));
    }

    private <A extends Activity> A start(ActivityController<A> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** The rows the screen shows: artist|song|time. */
    private static List<String> rows(PlaylistActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Waits until every adapter item has a laid-out row, so the loop below reads all of them.
        await(() -> list.getChildCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is reduced to artist|song|time for comparison.
            rows.add(text(row, R.id.name) + "|" + text(row, R.id.desc) + "|" + text(row, R.id.time));
        }
        return rows;
    }

    private static void chooseInRowMenu(PlaylistActivity activity, int item) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Row 0's more button opens the popup menu.
        list.getChildAt(0).findViewById(R.id.more).performClick();
        // The popup's content is taken to be a ListView of the menu items.
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // The item index is passed as both position and id.
        menu.performItemClick(null, item, item);
        // Runs what the menu click posted, such as the clipboard write or the started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
