/*
 * Robolectric test of both home-screen widget types. It creates one widget of each type through
 * the shadow AppWidgetManager. It taps the plain widget's play, next and stop buttons by running
 * the receiver each button's PendingIntent names, and after every tap polls with await until the
 * media session state and PlayerController's state agree. Only then does it read the widget's
 * title and button visibility, through helpers that read the widgets field the test sets first.
 */
package com.miverex.awesomeradio.ui.component.widget;

import static com.miverex.awesomeradio.TestLooper.idle;
import static com.miverex.awesomeradio.TestLooper.await;
import static com.miverex.awesomeradio.TestService.session;
import static com.miverex.awesomeradio.TestService.state;
import static com.miverex.awesomeradio.data.remote.TestApiServer.loadStations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.remote.TestApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/**
 * The home-screen widgets: their buttons drive the player, and the player's update
 * broadcast brings the playing station onto the widget of its list type.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioWidgetTest {
    /**
     * Shared instance whose getPlayerState() gives the playing station's id and list type and
     * whether playback runs; the waits and lookups read it after each tap.
     */
    private final PlayerController player = PlayerController.get();
    /**
     * Set inside the test before view() or text() is first called; both helpers read it and would
     * throw NullPointerException while it is null.
     */
    private ShadowAppWidgetManager widgets;

    @BeforeClass
    public static void setUpClass() {
        TestApiServer.get();
    }

    @Test
    public void theButtonsPlaySkipAndStopAndTheWidgetShowsThePlayingStation() {
        List<IStation> stations = loadStations();
        MediaControllerCompat session = session();
        Context app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget's id, which press, view and text take to reach that
        // widget's current view.
        int widget = widgets.createWidget(RadioWidget.class, R.layout.widget_radio);
        int favorites = widgets.createWidget(RadioFavoriteWidget.class, R.layout.widget_radio_favorite);
        // The title a widget shows when it has no station of its list to display, as the checks
        // after the first play and after the stop expect.
        String appName = app.getString(R.string.app_name);

        press(widget, R.id.btn_play);
        // the stream itself plays: MusicService opens it on an io thread, and until then its
        // CONNECTING already counts as playing, so an open could still come after the stop below
        await(() -> state(session) == PlaybackStateCompat.STATE_PLAYING && player.getPlayerState().stationType == 1);
        // The id comes from the player, not the widget; byId fails the test with
        // NoSuchElementException if the loaded list lacks it.
        IStation first = byId(stations, player.getPlayerState().stationId);
        await(() -> first.title().equals(text(widget, R.id.txt_title)));
        assertEquals(View.VISIBLE, view(widget, R.id.btn_stop).getVisibility());
        assertEquals(View.GONE, view(widget, R.id.btn_play).getVisibility());
        // a station of the filtered list is not shown on the favourites widget
        assertEquals(appName, text(favorites, R.id.txt_title));

        press(widget, R.id.btn_next);
        // The id check matters because the session can still report STATE_PLAYING for the first
        // station right after the tap.
        await(() -> player.getPlayerState().stationId != first.id() && state(session) == PlaybackStateCompat.STATE_PLAYING);
        IStation next = byId(stations, player.getPlayerState().stationId);
        assertNotEquals(first.id(), next.id());
        await(() -> next.title().equals(text(widget, R.id.txt_title)));

        press(widget, R.id.btn_stop);
        // Both conditions are awaited together, since the player can report stopped before the
        // widget's title has been reset.
        await(() -> !player.getPlayerState().isPlaying && appName.equals(text(widget, R.id.txt_title)));
        assertEquals(View.VISIBLE, view(widget, R.id.btn_play).getVisibility());
        // on a device only a broadcast aimed at the app reaches its manifest receivers
        assertEquals(app.getPackageName(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()))
                .reduce((a, b) -> b).get().getPackage());
    }

    /**
     * Taps a button: the PendingIntent the widget set on it is sent, as on a device, to the one
     * receiver it names (Robolectric would hand an explicit broadcast to every receiver whose
     * filter has its action, the other widget too).
     */
    private void press(int widget, int button) {
        // The tag key is looked up by name in the android package at run time; the cast below
        // needs the button's tag under it to be its click PendingIntent.
        int tag = Resources.getSystem().getIdentifier("pending_intent_tag", "id", "android");
        Intent tap = shadowOf((PendingIntent) view(widget, button).getTag(tag)).getSavedIntent();
        try {
            // Built by reflection from the intent's explicit component, so the receiver needs a
            // no-argument constructor, and an intent without a component throws
            // NullPointerException here.
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(tap.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(RuntimeEnvironment.getApplication(), tap);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Every press ends with idle(), before the caller's next await or assertion.
        idle();
    }

    private View view(int widget, int id) {
        return widgets.getViewFor(widget).findViewById(id);
    }

    private String text(int widget, int id) {
        return ((TextView) view(widget, id)).getText().toString();
    }

    private static IStation byId(List<IStation> stations, int id) {
        return stations.stream().filter(s -> s.id() == id).findFirst().get();
    }


}
