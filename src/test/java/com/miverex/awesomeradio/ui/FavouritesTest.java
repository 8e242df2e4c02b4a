/*
 * Drives the favourites tab end to end through MainActivity under Robolectric, with the local
 * RadioApiServer serving the catalogue, reports and streams. Each test clears stored favourites,
 * starts MainActivity and waits until the stations tab has more than two rows. Stations are added
 * from that tab's long-press sheet, the favourites tab is opened through the bottom navigation,
 * and results are compared two ways: shownIds() reads the favourites adapter, while storedIds()
 * reads Room through StationRepository. Helpers stand in for the user: pick() taps a sheet entry
 * by its text, toolbarAction() fires a toolbar menu item, and drag() sends a touch sequence to a
 * row's drag handle.
 */
package com.miverex.awesomeradio.ui;

import static com.miverex.awesomeradio.TestLooper.await;
import static com.miverex.awesomeradio.TestService.session;
import static com.miverex.awesomeradio.TestService.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;
import com.miverex.awesomeradio.ui.fragment.TabOneFragment;
import com.miverex.awesomeradio.ui.fragment.TabTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourites tab through MainActivity: its list, edit mode, dialogs, sign-in and sync.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Rebuilt in setUp for every test; its mBind gives access to the bottom navigation.
     */
    private MainActivity activity;

    @BeforeClass
    public static void setUpClass() {
        TestApiServer.get();
    }

    @Before
    public void setUp() {
        // a known country skips the IP lookup, so the stations tab lists every station
        Preferences.setCountryCode("DE");
        // the repository outlives a test's App, so each test starts and ends without favourites
        StationRepository.get().saveSortedFavorites(new ArrayList<>()).blockingGet();
        // setup() takes the activity through create, start and resume. The wait needs more than
        // two rows because the tests add the stations at positions 0, 1 and 2.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(Duration.ofMillis(20), () -> list(TabOneFragment.class).getAdapter().getItemCount() > 2);
    }

    @After
    public void tearDown() {
        StationRepository.get().saveSortedFavorites(new ArrayList<>()).blockingGet();
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void stationsAddedOnTheStationsTabAreListedReorderedAndDeleted() {
        int first = addFavourite(0);
        int second = addFavourite(1);
        int third = addFavourite(2);
        activity.mBind.bottomNavigation.setSelectedItemId(R.id.tab_two);
        RecyclerView favourites = list(TabTwoFragment.class);
        // Selecting the tab creates TabTwoFragment; the wait lasts until its adapter holds all
        // three favourites.
        await(Duration.ofMillis(20), () -> favourites.getAdapter().getItemCount() == 3);
        assertEquals(List.of(first, second, third), shownIds());

        // the tablet grid has two columns, so the first station is dragged down a row
        toolbarAction(R.id.action_edit);
        // In a two-column grid, position 2 sits directly below position 0. Dropping position 0
        // there moves the first station to the end: [first, second, third] becomes [second, third,
        // first].
        drag(favourites, 0, 2);
        // Save stores the new order. The wait checks Room before the shown order is compared.
        activity.findViewById(R.id.action_save).performClick();
        await(Duration.ofMillis(20), () -> storedIds().equals(List.of(second, third, first)));
        assertEquals(List.of(second, third, first), shownIds());

        // Position 1 now holds third, so removing it leaves [second, first].
        favourites.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performLongClick();
        pick(R.string.btn_remove_from_favorite);
        await(Duration.ofMillis(20), () -> shownIds().equals(List.of(second, first)));
        assertEquals(List.of(second, first), storedIds());
        // The remaining stations are renumbered, so first, now at index 1, also has pos 1.
        assertEquals(Integer.valueOf(1), StationRepository.get().getAllFavoriteStations().blockingGet().get(1).pos);
    }

    @Test
    public void signingInSyncsTheFavouritesBothWaysUntilLogout() {
        int first = addFavourite(0);
        // With a Google account on the device, the sign-in started by the profile action has an
        // account to return.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("listener@example.com", "com.google"));
        activity.mBind.bottomNavigation.setSelectedItemId(R.id.tab_two);
        toolbarAction(R.id.action_profile);
        // The profile action started sign-in for a result. Sending its own intent back with
        // RESULT_OK completes the flow.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        await(Duration.ofMillis(20), () -> FirebaseAuth.getInstance().getCurrentUser() != null);

        // This is the signed-in user's node. The listener below mirrors it into remote, so the
        // test can see what the app uploaded.
        DatabaseReference mine = FirebaseDatabase.getInstance().getReference("user-stations")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        Map<String, Station> remote = new HashMap<>();
        mine.addChildEventListener(new ChildEventListener() {
            public void onChildAdded(DataSnapshot snapshot, String previous) {
                remote.put(snapshot.getKey(), snapshot.getValue(Station.class));
            }

            // A change overwrites the entry in the same way an add does.
            public void onChildChanged(DataSnapshot snapshot, String previous) {
                onChildAdded(snapshot, previous);
            }

            public void onChildRemoved(DataSnapshot snapshot) {
                remote.remove(snapshot.getKey());
            }

            // Moves and cancellations leave the map unchanged.
            public void onChildMoved(DataSnapshot snapshot, String previous) {
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        await(Duration.ofMillis(20), () -> remote.containsKey(String.valueOf(first)));
        // On sign-in the local favourite is uploaded under its station id, with pos 0 because it
        // is the only one.
        assertEquals(Integer.valueOf(0), remote.get(String.valueOf(first)).pos);

        // another device adds the second station and removes the first one
        Station other = Station.buildFrom(((StationAdapter) list(TabOneFragment.class).getAdapter()).getByPos(1));
        other.pos = 1;
        // Writing the child directly acts as another device; the app must list it after first, in
        // pos order.
        mine.child(String.valueOf(other.id)).setValue(other);
        await(Duration.ofMillis(20), () -> shownIds().equals(List.of(first, other.id)));
        mine.child(String.valueOf(first)).removeValue();
        await(Duration.ofMillis(20), () -> shownIds().equals(List.of(other.id)));
        assertEquals(List.of(other.id), storedIds());

        // While a user is signed in, the profile action logs out, and the user is gone as soon as
        // the action returns.
        toolbarAction(R.id.action_profile);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A write after logout must not reach the device. The test waits 500 ms of wall time and
        // checks that Room still holds only other.
        mine.child(String.valueOf(first)).setValue(Station.buildFrom(other));
        long settled = System.currentTimeMillis() + 500;
        await(Duration.ofMillis(20), () -> System.currentTimeMillis() > settled);
        assertEquals(List.of(other.id), storedIds());
    }

    @Test
    public void aCustomStationIsAddedEditedAndPlaysItsStream() {
        activity.mBind.bottomNavigation.setSelectedItemId(R.id.tab_two);
        // The fab opens the add-station dialog.
        fragment(TabTwoFragment.class).getView().findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ((TextView) dialog.findViewById(R.id.edit_title)).setText("My Alpha");
        // Save stays disabled until both the title and the stream are filled in.
        assertFalse(save.isEnabled());
        ((TextView) dialog.findViewById(R.id.edit_stream)).setText(TestApiServer.get().url() + "stream/101/0");
        assertTrue(save.isEnabled());
        save.performClick();
        await(Duration.ofMillis(20), () -> shownIds().size() == 1);
        int id = shownIds().get(0);
        // Stations added by hand get negative ids.
        assertTrue(id < 0);

        list(TabTwoFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performLongClick();
        pick(R.string.btn_edit);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_title)).setText("My Radio Alpha");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename changes the row in place, and the stored list still holds the single original
        // id.
        await(Duration.ofMillis(20), () -> "My Radio Alpha".equals(((TextView) list(TabTwoFragment.class)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString()));
        assertEquals(List.of(id), storedIds());

        // A click on the row starts playback of the custom stream.
        list(TabTwoFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        // the stream itself plays (MusicService opens it on an io thread), so no open comes after the stop
        MediaControllerCompat session = session();
        // Both the media session state and the player's own state must name this station before
        // the test stops playback.
        await(Duration.ofMillis(20), () -> state(session) == PlaybackStateCompat.STATE_PLAYING
                && PlayerController.get().getPlayerState().stationId == id);
        PlayerController.get().stop();
        await(Duration.ofMillis(20), () -> !PlayerController.get().getPlayerState().isPlaying);
    }

    @Test
    public void aFavouriteIsReportedFromItsLongPressDialog() {
        int id = addFavourite(0);
        activity.mBind.bottomNavigation.setSelectedItemId(R.id.tab_two);
        await(Duration.ofMillis(20), () -> shownIds().size() == 1);
        // The server keeps reports from earlier tests, so the new report is at index reports.
        int reports = TestApiServer.get().badStationReports().size();
        list(TabTwoFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performLongClick();
        pick(R.string.btn_bad_station);
        await(Duration.ofMillis(20), () -> TestApiServer.get().badStationReports().size() > reports);
        // The report carries the favourite's station id.
        assertEquals(Long.valueOf(id), TestApiServer.get().badStationReports().get(reports));
    }

    // helpers

    /** Adds the station at pos on the stations tab through its long-press dialog; its id. */
    private int addFavourite(int pos) {
        RecyclerView stations = list(TabOneFragment.class);
        // The add is detected by the count in Room rather than in the UI; the favourites tab may
        // not be showing.
        int before = storedIds().size();
        // A row's item id is its station id.
        int id = (int) stations.getAdapter().getItemId(pos);
        stations.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.root).performLongClick();
        pick(R.string.btn_add_to_favorite);
        await(Duration.ofMillis(20), () -> storedIds().size() == before + 1);
        return id;
    }

    private void toolbarAction(int id) {
        View tab = fragment(TabTwoFragment.class).getView();
        androidx.appcompat.widget.Toolbar bar = tab.findViewById(R.id.bar);
        // performIdentifierAction runs the item's handler as if it were tapped; the idle lets the
        // UI work that follows run.
        bar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Drags the row at from by its handle onto the row at to. */
    private void drag(RecyclerView list, int from, int to) {
        // The looper is idled first so the rows are laid out and have view holders.
        idle();
        View handle = list.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.drag);
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, handle.getWidth(), handle.getHeight());
        // The handle's bounds are mapped into the RecyclerView's coordinates, so the touch lands
        // on the handle's centre.
        list.offsetDescendantRectToMyCoords(handle, rect);
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        // A downward drag ends 4 px below the target's bottom; an upward drag ends 4 px above its
        // top. For example, with a bottom of 400 and a height of 200, the end is 404 going down
        // and 196 going up.
        float endY = target.getBottom() + (to > from ? 4 : -target.getHeight() - 4);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events each cover a tenth of the distance, 10 ms apart. Each is followed by an
        // idle so the drag handling can react before UP arrives at 200 ms.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x, y + (endY - y) * step / 10, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, endY, 0));
        idle();
    }

    /** Taps the entry with that text in the bottom sheet that is showing. */
    private void pick(int text) {
        idle();
        // Only rows currently laid out as children of the sheet's list are searched.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        String wanted = activity.getString(text);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View row = sheet.getChildAt(i);
            // contentEquals compares the String with the TextView's CharSequence text.
            if (wanted.contentEquals(((TextView) row.findViewById(R.id.text)).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no row carries that text.
        throw new AssertionError("no entry " + wanted);
    }

    private List<Integer> shownIds() {
        RecyclerView.Adapter<?> adapter = list(TabTwoFragment.class).getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The favourites adapter's item ids are station ids, narrowed from long to int.
            ids.add((int) adapter.getItemId(i));
        }
        return ids;
    }

    /** The favourites in Room, through the repository (it keeps the first test's database). */
    private static List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        for (Station station : StationRepository.get().getAllFavoriteStations().blockingGet()) {
            ids.add(station.id);
        }
        return ids;
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Fragments are looked up by a tag equal to their class name.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        return fragment(type).getView().findViewById(R.id.list);
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms and runs everything due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

}
