/*
 * Continent is a named, numbered group of countries that Gson fills from JSON and Android can
 * parcel. It exposes its countries through DefaultSelectableItem as the sub-items, always reports
 * that it has them, and has no icon. The parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: id, name, the map size, then one key and one country for each
 * entry.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Continent implements Parcelable, DefaultSelectableItem<Map<Integer, Country>> {

    @SerializedName("name")
    private String name = "";
    @SerializedName("countries")
    private Map<Integer, Country> countries = new HashMap<Integer, Country>();
    @SerializedName("id")
    private int id;

    public Continent() {

    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasSubs() {
        // Returns true even when the countries map is empty.
        return true;
    }

    @Override
    public Map<Integer, Country> getSubs() {
        return countries;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getIcon() {
        return null;
    }


    public static final Parcelable.Creator<Continent> CREATOR = new Parcelable.Creator<Continent>() {

        @Override
        public Continent createFromParcel(Parcel in) {
            return new Continent(in);
        }

        @Override
        public Continent[] newArray(int size) {
            return new Continent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected Continent(Parcel in) {
        id = in.readInt();
        name = in.readString();

        // The count tells the loop how many key and country pairs follow.
        int sz = in.readInt(); // get the HashMap's size
        countries = new HashMap<Integer, Country>(sz);
        for (int i = 0; i < sz; i++) { // read 'size' number of data pairs
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            Country value = in.readParcelable(Country.class.getClassLoader());
            countries.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);

        // For example, two countries are written as 2, key1, country1, key2, country2; each
        // country writes its own fields recursively.
        dest.writeInt(countries.size()); // write the HashMap's size
        Iterator<Map.Entry<Integer, Country>> it = countries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Country> e = it.next();
            dest.writeValue(e.getKey());
            dest.writeParcelable(e.getValue(), flags);
        }
    }

}
