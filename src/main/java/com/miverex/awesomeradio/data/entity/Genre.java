/*
 * Genre is a named, numbered music genre whose sub-genres are more Genre objects, which gives a
 * tree of any depth. It is filled by Gson from JSON and can be parcelled. Through
 * DefaultSelectableItem it exposes the sub-genre map as its sub-items, no icon, and a display name
 * with the first letter in capitals. Parcelling recurses: each sub-genre writes and reads its own
 * id, name and children in the same order as its parent.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.miverex.awesomeradio.util.Objects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Genre implements Parcelable, DefaultSelectableItem<Map<Integer, Genre>>  {

    @SerializedName("name")
    private String name = "";
    @SerializedName("sub_genres")
    private Map<Integer, Genre> subGenres = new HashMap<Integer, Genre>();
    @SerializedName("id")
    private int id;

    public Genre() {

    }


    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        // For example, "rock" becomes "Rock"; when Objects.isNotBlank rejects the name, it is
        // returned unchanged, which avoids substring on an empty string.
        return Objects.isNotBlank(name)? name.substring(0, 1).toUpperCase() + name.substring(1) : name;
    }

    @Override
    public boolean hasSubs() {
        // A null or empty sub-genre map means the genre is a leaf.
        return subGenres != null && subGenres.size() > 0;
    }

    @Override
    public Map<Integer, Genre> getSubs() {
        return subGenres;
    }

    @Override
    public String getIcon() {
        return null;
    }


    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {

        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();

        // Reads the size, then that many key and genre pairs; each nested genre is read through
        // this same constructor.
        int sz = in.readInt(); // get the HashMap's size
        subGenres = new HashMap<Integer, Genre>(sz);
        for (int i = 0; i < sz; i++) { // read 'size' number of data pairs
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            Genre value = in.readParcelable(Genre.class.getClassLoader());
            subGenres.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);

        // Writes the size first and then each pair, matching the order the parcel constructor
        // reads.
        dest.writeInt(subGenres.size()); // write the HashMap's size
        Iterator<Map.Entry<Integer, Genre>> it = subGenres.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Genre> e = it.next();
            dest.writeValue(e.getKey());
            dest.writeParcelable(e.getValue(), flags);
        }
    }
}
