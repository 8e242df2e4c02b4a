/*
 * Continent entry filled by Gson from the JSON fields id, name and countries. It acts as a
 * KeyValueTag whose key is the id as text and whose value is the name. It also passes through an
 * Android Parcel: writeToParcel and the Parcel constructor must use the same field order, and each
 * nested Country is written with its own Parcelable code.
 */
package com.miverex.awesomeradio.data.entity.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;

import java.util.HashMap;
import java.util.Map;

public class Continent extends KeyValueTag<String> implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("countries")
    private Map<Integer, Country> countries = new HashMap<>();

    public Continent() {
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }

    @Override
    public String getValue() {
        return name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live map keyed by Integer id, so changes made by callers affect this continent.
     */
    public Map<Integer, Country> getSubs() {
        return countries;
    }

    /**
     * Returns true without looking at the countries map, unlike Country.hasSubs.
     */
    public boolean hasSubs() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);

        // The count goes first so the constructor knows how many key/Country pairs to read. Keys
        // go through writeValue, which stores a type tag, and are read back with readValue and
        // cast to Integer.
        out.writeInt(this.countries.size());
        for (Map.Entry<Integer, Country> entry : this.countries.entrySet()) {
            out.writeValue(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote: id, name, count, then each key followed by
     * its Country.
     */
    protected Continent(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();

        int sizeCountries = in.readInt();
        this.countries = new HashMap<>(sizeCountries);
        for (int i = 0; i < sizeCountries; i++) {
            this.countries.put(
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    in.readParcelable(Country.class.getClassLoader()));
        }
    }

    public static final Parcelable.Creator<Continent> CREATOR = new Parcelable.Creator<Continent>() {
        @Override
        public Continent createFromParcel(Parcel source) {
            return new Continent(source);
        }

        @Override
        public Continent[] newArray(int size) {
            return new Continent[size];
        }
    };
}
