/*
 * Runs MainActivity under Robolectric from start to finish. Each test starts a screen, waits with
 * await until the station list's adapter holds rows, then acts through the views and checks what
 * StationAdapter shows and what StationRepository holds. TestApiServer.get() runs once per class,
 * before any activity, so every catalogue load has a server to answer it. setUp clears the
 * repository filter, and every built controller goes into started so tearDown can take it through
 * pause, stop and destroy. titles idles the main looper before it reads, so each call also lets
 * pending loads and layouts run.
 */
package com.miverex.awesomeradio.ui;

import static com.miverex.awesomeradio.TestLooper.idle;
import static com.miverex.awesomeradio.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;
import com.miverex.awesomeradio.ui.component.ToolbarSearchView;
import com.miverex.awesomeradio.util.AutoCompleteAdapter;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and its stations tab: the catalogue, search and the filter screen, with the
 * radio API stand-in serving the catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void setUpClass() {
        // Runs before any activity starts, so the first catalogue request finds a server; the
        // returned instance is not kept.
        TestApiServer.get();
    }

    /**
     * The repository outlives a test in Robolectric's sandbox: each test starts with no filter,
     * as a new install does.
     */
    @Before
    public void setUp() {
        StationRepository.get().setFilter(new Filter());
    }

    @Test
    public void theStationsTabListsTheCatalogueOfTheListenersCountry() {
        MainActivity activity = start();
        // the stand-in's ip info says DE: the first load filters to Germany
        await(() -> titles(activity).size() > 0);
        // Only one station passes the country filter that the first load sets from the ip info.
        assertEquals(List.of("Radio Alpha"), titles(activity));
        // The filter keeps the country as the name the app shows, not as the two-letter code the
        // ip info gave.
        assertEquals("Германия", StationRepository.get().getFilter().country);
        // the tabs and the ad banner of the main screen
        assertEquals(5, activity.mBind.bottomNavigation.getMenu().size());
        assertTrue(activity.mBind.bannerAdViewWrapper.getChildAt(0) instanceof BannerAdView);
        // The tab change is applied through the main looper, so idle runs it before btn_theme's
        // visibility is read.
        activity.mBind.bottomNavigation.setSelectedItemId(R.id.tab_five);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_theme).getVisibility());
    }

    @Test
    public void aSearchListsTheMatchingStationsOfEveryCountry() {
        MainActivity activity = start();
        await(() -> titles(activity).size() > 0);
        Toolbar bar = activity.findViewById(R.id.bar);
        // The search item is expanded first, as a tap would do, before its action view is read and
        // used.
        bar.getMenu().findItem(R.id.action_search).expandActionView();
        ToolbarSearchView search = (ToolbarSearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // the suggestions come from the station file, lowercased
        Cursor suggestions = search.getSuggestionsAdapter().runQueryOnBackgroundThread("mosc");
        assertTrue(suggestions.moveToFirst());
        assertEquals("rock moscow", suggestions.getString(1));
        // the other suggestion adapter matches a query with capitals as well and binds its row
        AutoCompleteAdapter other = AutoCompleteAdapter.create(search);
        // changeCursor hands the query's cursor to the adapter, so getCount and getView see its
        // rows; getView with a null convertView inflates a new row.
        other.changeCursor(other.runQueryOnBackgroundThread("Mosc"));
        assertTrue(other.getCount() > 0);
        assertEquals("rock moscow", ((TextView) other.getView(0, null, bar).findViewById(R.id.title)).getText().toString());
        // Passing true submits the query, so the list is replaced by the search result and no
        // longer by the country filter: it ends up holding only Rock Moscow.
        search.setQuery("rock", true);
        await(() -> titles(activity).equals(List.of("Rock Moscow")));
        // The submitted query must also show in the view with id search.
        assertEquals("rock", ((TextView) activity.findViewById(R.id.search)).getText().toString());
    }

    @Test
    public void theFilterScreenReturnsTheChosenContinentAndTheListFollows() {
        MainActivity activity = start();
        await(() -> titles(activity).size() > 0);
        // The fab starts FilterActivity for a result; the request is kept so that the result can
        // be delivered back against it.
        activity.findViewById(R.id.fab).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The request goes through a parcel first, so FilterActivity works on copies of the
        // extras, as it would on a device.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, throughTheSystem(request)).setup().get();
        // Opens the continent field's bottom sheet.
        filter.findViewById(R.id.continent).findViewById(R.id.edit).performClick();
        // a tap on a row whose position the list does not know yet (a refresh waits for its
        // layout) picks nothing
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Lays the sheet's rows out; notifyDataSetChanged then leaves them without a known adapter
        // position until the next layout, so the click on row 0 picks nothing.
        idle();
        rows.getAdapter().notifyDataSetChanged();
        rows.getChildAt(0).findViewById(R.id.radio).performClick();
        // pick idles first, so the list lays out again and the row found by its text has a
        // position.
        pick("North America");
        filter.findViewById(R.id.btn_save).performClick();
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        // The filter keeps the continent as a number; North America comes back as 2.
        assertEquals(2, (int) ((Filter) result.getParcelableExtra("filter")).continent);

        // The result is parcelled as well, so MainActivity reads a copied Filter; it must then
        // reload, and only City News is left.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, throughTheSystem(result));
        await(() -> titles(activity).equals(List.of("City News")));
    }

    /**
     * Every MainActivity controller a test builds, kept so tearDown can destroy each one.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start() {
        // setup runs the activity through create, start and resume before the instance is
        // returned.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * Its view models would stay on the event bus for the tests that follow.
     */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> activity : started) activity.pause().stop().destroy();
    }

    /**
     * An intent as another activity gets it on a device: parcelled, so its extras are copies.
     */
    private static Intent throughTheSystem(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writes the intent, then rewinds the parcel to position 0; without the rewind
        // createFromParcel would read from the end and get nothing.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the copy has been read from it.
        parcel.recycle();
        return copy;
    }

    /**
     * Taps the row of the open bottom sheet that shows text.
     */
    private static void pick(String text) {
        // The sheet is taken to be the dialog opened last.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.list);
        // Lets the sheet lay out its rows; only rows that are laid out are searched.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView radio = list.getChildAt(i).findViewById(R.id.radio);
            // contentEquals compares with the TextView's CharSequence as it is, so styled text
            // matches too.
            if (text.contentEquals(radio.getText())) {
                radio.performClick();
                // Runs the work the click posted before the caller goes on.
                idle();
                return;
            }
        }
        // No laid-out row shows this text.
        throw new AssertionError("no row " + text);
    }

    private static List<String> titles(MainActivity activity) {
        // Lets pending loads run first; a list without an adapter yet gives an empty result, not
        // an exception.
        idle();
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.list);
        StationAdapter adapter = (StationAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            titles.add(adapter.getByPos(i).title());
        }
        return titles;
    }


}
