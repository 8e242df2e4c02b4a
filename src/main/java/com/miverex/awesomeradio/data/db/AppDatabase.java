/*
 * Room database holding one Station table, with columns converted by Converters, and StationDao as
 * its only access point. The three migrations chain version 1 to 4 one step at a time and only add
 * columns, so existing rows survive an upgrade. Room runs them only if they are passed to the
 * database builder.
 */
package com.miverex.awesomeradio.data.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.miverex.awesomeradio.data.entity.Station;

/**
 * Local database of the favorite stations ("awesomeradio-db").
 */
@Database(entities = {Station.class}, version = 4, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Version 2 added the user's order of favorites.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Added without a default, so rows from version 1 get NULL for pos and inserted, and
            // SQLite sorts those NULLs first under ORDER BY pos.
            database.execSQL("ALTER TABLE Station ADD COLUMN pos INTEGER");
            database.execSQL("ALTER TABLE Station ADD COLUMN inserted INTEGER");
        }
    };

    /**
     * Version 3 added the alternative streams.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Station ADD COLUMN additionalStreams TEXT");
            database.execSQL("ALTER TABLE Station ADD COLUMN additionalStreamsType TEXT");
        }
    };

    /**
     * Version 4 added the playlist id.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite only accepts an added NOT NULL column that has a default, so every existing
            // row gets playlistId 0.
            database.execSQL("ALTER TABLE Station ADD COLUMN playlistId INTEGER NOT NULL DEFAULT 0");
        }
    };

    public abstract StationDao stationDao();
}
