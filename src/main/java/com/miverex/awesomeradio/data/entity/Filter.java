/*
 * Carries the station-list filter and sort choice between Android components as a Parcelable, and
 * compares filters field by field. Zero ids and empty strings stand for no restriction.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.miverex.awesomeradio.util.Objects;

import java.util.ArrayList;

public class Filter implements Parcelable {
    /**
     * Sort modes stored in sort; a new filter starts with SORT_FAVORITE.
     */
    public static final int  SORT_FAVORITE = 0;
    public static final int  SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    public static final int SORT_NEW = 3;

    public Integer continent = 0;
    public Integer countryId = 0;
    public String country = "";
    public String city = "";
    public Integer genre = 0;
    public ArrayList<String> subGenres = new ArrayList<>();
    public String search = "";
    public int sort = SORT_FAVORITE;

    public Filter() {   }


    /**
     * True when any of continent, countryId, city, genre or search narrows the list. The country
     * text, subGenres and sort do not count, so a filter with only subGenres set reports false.
     */
    public boolean isFilterEnable(){
        if(continent > 0 || countryId > 0 || Objects.isNotBlank(city) || genre > 0 || Objects.isNotBlank(search))
            return true;
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that a null survives the round trip; the
        // Parcel constructor reads it back with readValue.
        dest.writeValue(this.continent);
        dest.writeValue(this.countryId);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeValue(this.genre);
        dest.writeStringList(this.subGenres);
        dest.writeString(this.search);
        dest.writeInt(this.sort);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * place in both methods.
     */
    protected Filter(Parcel in) {
        this.continent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.country = in.readString();
        this.city = in.readString();
        this.genre = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subGenres = in.createStringArrayList();
        this.search = in.readString();
        this.sort = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Filter filter = (Filter) o;
        return Objects.equals(continent, filter.continent) &&
                Objects.equals(countryId, filter.countryId) &&
                Objects.equals(country, filter.country) &&
                Objects.equals(city, filter.city) &&
                Objects.equals(genre, filter.genre) &&
                Objects.equals(subGenres, filter.subGenres) &&
                Objects.equals(search, filter.search) &&
                Objects.equals(sort, filter.sort);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal filters hash alike.
        return Objects.hash(continent, countryId, country, city, genre, subGenres, search, sort);
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        @Override public Filter createFromParcel(Parcel source) {return new Filter(source);}
        @Override public Filter[] newArray(int size) {return new Filter[size];}
    };
}
