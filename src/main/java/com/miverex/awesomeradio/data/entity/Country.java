/*
 * Country is a named, numbered country holding a map of cities keyed by integer, filled by Gson
 * from JSON and passed between Android components as a Parcelable. Through DefaultSelectableItem
 * it exposes its image as the icon and its cities as the sub-items. writeToParcel and the parcel
 * constructor must agree on the order: id, name, altName, image, the city count, then one key and
 * one city for each entry. altName is carried through the parcel but has no getter here.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.miverex.awesomeradio.data.entity.filter.City;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Country implements Parcelable, DefaultSelectableItem<Map<Integer, City>> {

    @SerializedName("name")
    private String name = "";
    @SerializedName("cities")
    private Map<Integer, City> cities = new HashMap<Integer, City>();
    @SerializedName("id")
    private int id;
    @SerializedName("alt_name")
    private String altName;
    @SerializedName("image")
    private String image;


    public Country() {

    }


    @Override
    public String getIcon() {
        return image;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasSubs() {
        // Returns false for a null or empty map, so the caller can treat a country with no cities
        // as a leaf.
        return cities != null && cities.size() > 0;
    }

    @Override
    public Map<Integer, City> getSubs() {
        return cities;
    }

    @Override
    public int getId() {
        return id;
    }


    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {

        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order must match writeToParcel exactly; any mismatch shifts every later value.
     */
    protected Country(Parcel in) {
        id = in.readInt();
        name = in.readString();
        altName = in.readString();
        image = in.readString();

        int sz = in.readInt(); // get the HashMap's size
        cities = new HashMap<Integer, City>(sz);
        for (int i = 0; i < sz; i++) { // read 'size' number of data pairs
            // Keys are written with writeValue, so they are read back as boxed Integers with
            // readValue.
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            City value = in.readParcelable(City.class.getClassLoader());
            cities.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(altName);
        dest.writeString(image);

        // The count is written first so the reader knows how many pairs follow; zero writes no
        // pairs at all.
        dest.writeInt(cities.size()); // write the HashMap's size
        Iterator<Map.Entry<Integer, City>> it = cities.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, City> e = it.next();
            dest.writeValue(e.getKey());
            dest.writeParcelable(e.getValue(), flags);
        }
    }
}
