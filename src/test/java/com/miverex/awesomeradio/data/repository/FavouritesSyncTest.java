/*
 * Exercises StationRepository's favourites in two ways: an edited local station keeps its
 * position, and a signed-in Google user's Firebase node under user-stations is mirrored into the
 * stored favourites. The repository is a shared singleton, so every test starts and ends with no
 * favourites, a detached realtime listener and no signed-in user. The test also subscribes to
 * EventBus and records the title of every station in each AddToFavoriteListEvent, which shows
 * which rows a realtime batch actually applied. Waiting uses idleFor, which advances the main
 * looper and real time together, and TestLooper.await.
 */
package com.miverex.awesomeradio.data.repository;

import static com.miverex.awesomeradio.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.AddToFavoriteListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * StationRepository's favourites rules: an edit's position and the realtime sync of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSyncTest {
    private final StationRepository repository = StationRepository.get();
    /**
     * Events are delivered on the posting thread, which need not be the test thread, so a
     * concurrent list is used.
     */
    private final List<String> applied = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Clears favourites that an earlier test left in the singleton repository.
        repository.saveSortedFavorites(new ArrayList<>()).blockingGet();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The realtime listener is detached before sign-out, so no later test receives this user's
        // changes.
        repository.cleanRealTimeDb();
        FirebaseAuth.getInstance().signOut();
        repository.saveSortedFavorites(new ArrayList<>()).blockingGet();
    }

    @Subscribe
    public void onMessageEvent(AddToFavoriteListEvent event) {
        for (Station station : event.stations) {
            applied.add(station.title);
        }
    }

    @Test
    public void realtimeBatchesSkipEqualRowsAndApplyRemovesBesideChanges() {
        Station a = save(-1, "A");
        Station b = save(-2, "B");
        DatabaseReference mine = connect("batch@example.com");
        // This is 16 steps of 20 ms, enough for the first snapshot to arrive. Its rows equal the
        // local A and B, so they must add nothing to applied.
        idleFor(300);

        // a remove and a change in one burst: both are applied, the echoed rows are not
        b.title = "B2";
        mine.child("-1").removeValue();
        mine.child("-2").setValue(b);
        // The wait ends once A is gone locally and B2 has been applied. applied must then hold
        // only B2, which shows that the removal posted no station and the unchanged echo was
        // skipped.
        await(Duration.ofMillis(20), () -> titles().equals(List.of("B2")) && !applied.isEmpty());
        assertEquals(List.of("B2"), applied);
    }

    @Test
    public void aSignInAfterLogoutListensToTheNewUsersStations() {
        connect("first@example.com");
        idleFor(300);
        // The first user is torn down in the same order as tearDown: detach first, then sign out.
        repository.cleanRealTimeDb();
        FirebaseAuth.getInstance().signOut();

        DatabaseReference second = connect("second@example.com");
        second.child("-3").setValue(station(-3, "C"));
        // Only C appears, because the listener now follows the second user's node and nothing from
        // the first user's node remains.
        await(Duration.ofMillis(20), () -> titles().equals(List.of("C")));
    }

    @Test
    public void anEditedCustomStationKeepsItsPlace() {
        Station a = save(-1, "A");
        save(-2, "B");
        a.title = "A2";
        // Inserting the same id again with a new title replaces the row where it stands. If it
        // were appended instead, the list would read B, A2.
        repository.insertLocalStationInFavorite(a).blockingGet();
        assertEquals(List.of("A2", "B"), titles());
    }

    // helpers

    /** A custom station as the add-station dialog makes it, stored as a favourite. */
    private Station save(int id, String title) {
        Station station = station(id, title);
        repository.insertLocalStationInFavorite(station).blockingGet();
        return station;
    }

    private static Station station(int id, String title) {
        Station station = new Station();
        station.id = id;
        station.title = title;
        // The stream URL depends on the id, so each test station has its own URL.
        station.stream = "http://127.0.0.1/" + id;
        // The chained assignment sets all five text fields to the same empty string, so none of
        // them is null.
        station.genres = station.city = station.country = station.fm = station.fm_prefix = "";
        return station;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Station station : repository.getAllFavoriteStations().blockingGet()) {
            titles.add(station.title);
        }
        return titles;
    }

    /** Signs the device's only Google account in and connects; that user's stations. */
    private DatabaseReference connect(String account) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the accounts first leaves this one as the only Google account the sign-in can
        // return.
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        shadowOf(AccountManager.get(activity)).addAccount(new Account(account, "com.google"));
        Intent picked = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("client").build()).getSignInIntent();
        // The Google result's ID token becomes a Firebase credential. The sign-in completes
        // asynchronously, and idleFor(0) runs one 20 ms step so it can finish before the current
        // user is read.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                GoogleSignIn.getSignedInAccountFromIntent(picked).getResult().getIdToken(), null));
        idleFor(0);
        repository.connectToRealtimeDb();
        // The reference returned is user-stations/<uid> of the signed-in user, the node the test
        // writes to as another device would.
        return FirebaseDatabase.getInstance().getReference("user-stations")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    private static void idleFor(long millis) {
        // This runs millis/20 + 1 steps; for example, 300 gives 16 steps and 0 gives 1. Each step
        // advances the looper clock by 20 ms and also sleeps 20 ms of real time, so Firebase's
        // background threads can deliver their callbacks.
        for (int i = 0; i <= millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

}
