/*
 * Gson fills id and name from the JSON keys of the same names. The Parcelable part lets a City
 * travel in bundles and intents, writing the same two fields it reads back.
 */
package com.miverex.awesomeradio.data.entity.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;

/**
 * The last filter level under Country. The key is the numeric id as text, the value the name.
 */
public class City extends KeyValueTag<String> implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name = "";

    public City() {
    }

    @Override
    public String getKey() {
        // An absent id stays 0, which gives the key "0".
        return String.valueOf(id);
    }

    @Override
    public String getValue() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads in this exact order, int then string; reordering either
        // side mixes the fields up.
        out.writeInt(this.id);
        out.writeString(this.name);
    }

    protected City(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            // Android finds this static CREATOR by name to rebuild a City from a Parcel.
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
