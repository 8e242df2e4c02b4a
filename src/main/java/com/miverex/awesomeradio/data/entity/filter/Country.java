/*
 * Country entry filled by Gson from the JSON fields id, name, alt_name, image and cities. It is
 * offered as a KeyValueTag with the id as key, the name as value and the image as tag. All fields
 * and the nested City map pass through an Android Parcel, and writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.miverex.awesomeradio.data.entity.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.miverex.awesomeradio.data.entity.engine.KeyValueTag;

import java.util.HashMap;
import java.util.Map;

public class Country extends KeyValueTag<String> implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("alt_name")
    private String altName;

    @SerializedName("image")
    private String image;

    @SerializedName("cities")
    private Map<Integer, City> cities = new HashMap<>();

    public Country() {
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }

    @Override
    public String getValue() {
        return name;
    }

    /**
     * Puts the image in the generic tag slot, so code that only sees KeyValueTag can still reach
     * it; getIcon returns the same value.
     */
    @Override
    public Object getTag() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return image;
    }

    public Map<Integer, City> getSubs() {
        return cities;
    }

    /**
     * False when cities is null or empty, so a country loaded without cities reports no subs.
     */
    public boolean hasSubs() {
        return cities != null && cities.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes id, name, altName and image, then the city count and each key/City pair. The
        // Parcel constructor reads this same sequence, so adding a field means changing both
        // methods.
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.altName);
        out.writeString(this.image);

        out.writeInt(this.cities.size());
        for (Map.Entry<Integer, City> entry : this.cities.entrySet()) {
            out.writeValue(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
    }

    /**
     * Pre-sizes the map with the written count, then reads each Integer key before its City,
     * matching the write order.
     */
    protected Country(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.altName = in.readString();
        this.image = in.readString();

        int sizeCities = in.readInt();
        this.cities = new HashMap<>(sizeCities);
        for (int i = 0; i < sizeCities; i++) {
            this.cities.put(
                    (Integer) in.readValue(Integer.class.getClassLoader()),
                    in.readParcelable(City.class.getClassLoader()));
        }
    }

    /**
     * Android looks up CREATOR to rebuild Country objects, including the ones Continent reads back
     * with readParcelable.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
