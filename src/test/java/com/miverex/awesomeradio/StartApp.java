/*
 * Prints the stations the main screen lists and saves a screenshot of it. Once the API server is
 * up, it builds MainActivity, runs the main looper until the list's adapter has rows, prints each
 * row's title and country, then draws the window's decor view into a bitmap written as a PNG.
 */
package com.miverex.awesomeradio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the host does, under Robolectric: the radio API stand-in, then App, then the
 * launcher activity. Prints what the main screen lists and writes target/main-screen.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startTheServer() {
        // The server is started before App, so the first station request finds it running.
        System.out.println("radio API stand-in at " + TestApiServer.get().url());
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Up to 1000 rounds of about 10 ms each, some 10 s, since the stations arrive from other
        // threads; if none come, it goes on and prints an empty list.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more run of the looper, so work posted after the last rows arrived, such as their
        // layout, is done.
        shadowOf(Looper.getMainLooper()).idle();
        StationAdapter stations = (StationAdapter) list.getAdapter();
        System.out.println("Stations (" + stations.getItemCount() + "):");
        for (int i = 0; i < stations.getItemCount(); i++) {
            System.out.println("  " + stations.getByPos(i).title() + "  " + stations.getByPos(i).country());
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
