/*
 * Loads the filter tree from a bundled JSON asset with Gson and carries it between screens as a
 * Parcelable. Both maps start empty, so missing JSON fields or the no-argument constructor give
 * empty maps rather than null, and isEmpty needs no null checks. Writing and reading a parcel walk
 * the maps in the same order, and the LinkedHashMaps keep insertion order.
 */
package com.miverex.awesomeradio.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.data.entity.Genre;
import com.miverex.awesomeradio.data.entity.filter.Continent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the station filter offers: continents (with their countries and cities) and genres (with
 * their sub-genres), read from the bundled asset and stamped with the server's sync time.
 */
public class InputFilters implements Parcelable {
    public static final String ASSET_FILE = "filters.json";

    @SerializedName("continents") public Map<Integer, Continent> continents = new LinkedHashMap<>();
    @SerializedName("genres") public Map<Integer, Genre> genres = new LinkedHashMap<>();
    @SerializedName("sync_last_time") public long syncLastTime;

    public InputFilters() {
    }

    public static InputFilters getFiltersFromAssets() throws IOException {
        // try-with-resources closes the asset stream on success and on failure; open throws
        // IOException if the file is missing.
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(ASSET_FILE), StandardCharsets.UTF_8)) {
            // JSON object keys are strings, and Gson parses them into the Integer map keys, so "3"
            // becomes 3. An empty asset makes fromJson return null.
            return new Gson().fromJson(reader, InputFilters.class);
        }
    }

    public boolean isEmpty() {
        // syncLastTime plays no part: filters with a time but no entries still count as empty.
        return continents.isEmpty() && genres.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: sync time, then each map as a count followed by
     * key and value pairs.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.syncLastTime);
        out.writeInt(this.continents.size());
        for (Map.Entry<Integer, Continent> entry : this.continents.entrySet()) {
            // writeValue stores the boxed key with a type tag, so readValue can return it as an
            // Integer.
            out.writeValue(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
        out.writeInt(this.genres.size());
        for (Map.Entry<Integer, Genre> entry : this.genres.entrySet()) {
            out.writeValue(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
    }

    protected InputFilters(Parcel in) {
        this.syncLastTime = in.readLong();
        // For example, two continents and no genres read back as: time, 2, key, continent, key,
        // continent, then 0.
        int sizeContinents = in.readInt();
        for (int i = 0; i < sizeContinents; i++) {
            this.continents.put(
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    in.readParcelable(Continent.class.getClassLoader()));
        }
        int sizeGenres = in.readInt();
        for (int i = 0; i < sizeGenres; i++) {
            this.genres.put(
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    in.readParcelable(Genre.class.getClassLoader()));
        }
    }

    public static final Parcelable.Creator<InputFilters> CREATOR = new Parcelable.Creator<InputFilters>() {
        @Override
        public InputFilters createFromParcel(Parcel source) {
            return new InputFilters(source);
        }

        @Override
        public InputFilters[] newArray(int size) {
            return new InputFilters[size];
        }
    };
}
