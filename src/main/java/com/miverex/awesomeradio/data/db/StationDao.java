/*
 * Room implements the abstract queries. The Rx wrappers use Single.fromCallable, so each query
 * runs only on subscription, on whatever scheduler the subscriber picks.
 */
package com.miverex.awesomeradio.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.miverex.awesomeradio.data.entity.Station;

import java.util.List;

import io.reactivex.Single;

/**
 * Favorite stations, kept in the user's order (pos).
 */
@Dao
public abstract class StationDao {

    @Query("SELECT * FROM Station ORDER BY pos")
    public abstract List<Station> getAll();

    public Single<List<Station>> getAllRx() {
        return Single.fromCallable(this::getAll);
    }

    @Query("SELECT * FROM Station WHERE id = :id")
    public abstract Station findById(int id);

    /**
     * Fails when the station is not stored.
     */
    public Single<Station> findByIdWithRx(int id) {
        // Room returns null for a missing row, and RxJava 2 turns a null from the callable into a
        // NullPointerException error.
        return Single.fromCallable(() -> findById(id));
    }

    @Query("SELECT COUNT(*) FROM Station")
    public abstract int getCount();

    /**
     * A station whose primary key is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(Station... stations);

    @Delete
    public abstract void delete(Station... stations);

    /**
     * Package-private, so code outside the package reaches it only through deleteAll.
     */
    @Query("DELETE FROM Station")
    abstract int deleteAllRows();

    /**
     * Emits the number of deleted rows.
     */
    public Single<Integer> deleteAll() {
        return Single.fromCallable(this::deleteAllRows);
    }
}
