/*
 * Keeps favorite stations in the local database. Every asynchronous read and write runs on one
 * private single-thread executor, so they apply in the order they were submitted. Results come
 * back either through a Runnable posted to the main looper or as an UpdateMyFavoriteList event.
 * The paged list gets all favorites in its initial load and answers each range request with an
 * empty list.
 */
package com.miverex.awesomeradio.presenter;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.data.db.StationDao;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.UpdateMyFavoriteList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class FavoritePresenter extends AbsPresenter<Station> {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Builds a new handler on each call; it only posts to the main looper.
     */
    private Handler getMainHandler() {
        return new Handler(App.getContext().getMainLooper());
    }

    public void isInFavoriteAsync(Station station, FavoriteRunnable<Boolean> runnable) {
        executor.execute(() -> {
            StationDao dao = App.getDB().stationDao();
            // With a null runnable the lookup is skipped and nothing is reported.
            if (runnable != null) {
                // The result is stored on the runnable before it is posted, so run() on the main
                // thread reads it from result.
                runnable.result = dao.findById(station.id) != null;
                getMainHandler().post(runnable);
            }
        });
    }

    public void insertInFavoriteAsync(Station station) {
        executor.execute(() -> {
            // pos is assigned on the executor thread, so inserts from this presenter get positions
            // in the order they were submitted.
            station.pos = Station.incrementAndGetPos();
            App.getDB().stationDao().insertAll(station);
            EventBus.getDefault().post(new UpdateMyFavoriteList());
        });
    }

    public void deleteFromFavoriteAsync(Station station, Runnable callback) {
        executor.execute(() -> {
            App.getDB().stationDao().delete(station);
            // A callback replaces the event; UpdateMyFavoriteList is posted only when callback is
            // null.
            if (callback != null) {
                getMainHandler().post(callback);
            } else {
                EventBus.getDefault().post(new UpdateMyFavoriteList());
            }
        });
    }

    public void sortFavoritesAsync(List<Station> items, Runnable callback) {
        executor.execute(() -> {
            StationDao dao = App.getDB().stationDao();
            // Rewrites the whole table from items; the stations keep the pos values they carry,
            // and this method does not renumber them.
            dao.deleteAll();
            dao.insertAll(items.toArray(new Station[0]));
            if (callback != null) {
                getMainHandler().post(callback);
            }
        });
    }

    public void deleteFromFavorite(Station item) {
        // Runs on the caller's thread, unlike the async methods, and posts no event.
        App.getDB().stationDao().delete(item);
    }

    @Override
    protected void onListLoadInitial(int position, int pageSize, @NonNull PositionalDataSource.LoadInitialCallback<Station> callback) {
        // Returns every stored favorite regardless of pageSize, on the executor thread.
        executor.execute(() -> callback.onResult(App.getDB().stationDao().getAll(), position));
    }

    @Override
    protected void onListLoadRange(int position, int pageSize, @NonNull PositionalDataSource.LoadRangeCallback<Station> callback) {
        // The initial load already returned everything, so each range is answered empty, which
        // ends paging.
        callback.onResult(new ArrayList<>());
    }

    @Override
    protected int getPageSize() {
        return 1000;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes already queued still run before the thread ends.
        executor.shutdown();
    }

    public static abstract class FavoriteRunnable<T> implements Runnable {
        /**
         * Filled by isInFavoriteAsync just before the runnable is posted; read it inside run().
         */
        public T result;
    }

}
