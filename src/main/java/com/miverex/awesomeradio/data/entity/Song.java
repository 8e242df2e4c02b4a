/*
 * Gson and Parcelable model of one played track; alternate JSON names let two reply shapes fill
 * the same fields. getFormattedTime turns the stored time into a local HH:mm, using
 * prepareTimeFromServer to convert server times from UTC to the device zone. equals, hashCode and
 * the parcel code all cover the same four fields.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.miverex.awesomeradio.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Song  implements Parcelable{
    @SerializedName(value = "song",alternate = "track_name") private String song;
    @SerializedName(value = "artist", alternate = "artist_name") private String artist;
    @SerializedName(value = "image", alternate = "artwork_url_small") private String image;
    @SerializedName(value = "time", alternate = "start_date") private String time;

    public Song() {  }

    public String getSong() {
        return song;
    }
    public String getTime() {
        // A null time reads as 00:00 here, but getFormattedTime works on the raw field.
        return time==null ? "00:00" : time ;
    }

    public String getFormattedTime() {
        // Any failure, such as a null time or a converted string shorter than 16 characters, is
        // reported to Crashlytics and yields 00:00.
        try {
            // A value already shaped like 07:45 is returned without any zone conversion.
            if(time.length() == 5 && time.contains(":"))
                return time;
            // Characters 11 to 15 hold HH:mm in both output patterns. For example, 2017-05-20
            // 07:45:23 read as UTC on a UTC+3 device becomes 2017-05-20 10:45:23, which gives
            // 10:45.
            return prepareTimeFromServer(time).substring(11, 16);
        }
        catch (Exception e) {  FirebaseCrashlytics.getInstance().recordException(e); }
        return "00:00";
    }
    public String getArtist() {
        return artist;
    }

    public String getImage() {
        return image;
    }

    public void setSong(String song) {
        this.song = song;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setArtist(String artist) {
        this.artist = artist;
    }
    public void setImage(String image) {
        this.image = image;
    }

    // Перевод времени сервера (2017-05-20 07:45:23, ISO или секунды) в локальную зону
    public static final String prepareTimeFromServer(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH)+1;
            // Either month branch sets GMT+0, so the first pattern is always read as UTC.
            if(month >= 4 && month <= 10){
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            }
            else{
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            }
            // The output keeps the input's pattern and is only shifted to the device zone.
            Date date1 = sdf.parse(s);  //Parse "s" with set timeZone
            sdf.setTimeZone(TimeZone.getDefault()); //set new timeZone
            s = sdf.format(date1);
            return s;
        }
        catch (Exception e) {
            // Falls back to the ISO form with milliseconds and a literal Z, which is also read as
            // UTC.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try {
                sdf2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                Date date1 = sdf2.parse(s);  //Parse "s" with set timeZone
                sdf2.setTimeZone(TimeZone.getDefault()); //set new timeZone
                s = sdf2.format(date1);
                return s;
            }
            catch (Exception e2){
                try {
                    // The last attempt treats the string as epoch seconds, multiplied by 1000 for
                    // Date, and formats it with the ISO pattern in the local zone. Anything that
                    // fails here is returned unchanged.
                    sdf2.setTimeZone(TimeZone.getDefault());
                    s = sdf2.format(new Date(Long.parseLong(s) * 1000));
                    return s;
                }
                catch (Exception e3) {   return s;  }
            }
        }
    }

    public String getFullImageUrl() {
        // Absolute http URLs pass through unchanged. Anything else, including a blank or null
        // image, is appended to a fixed image host path.
        if (Objects.isNotBlank(image) && image.startsWith("http"))
            return image;
        else
            return "https://images.radiovolna.net/_files/" + image;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Song song = (Song) o;
        return Objects.equals(artist,song.artist) &&
                Objects.equals(image, song.image) &&
                Objects.equals(this.song,song.song) &&
                Objects.equals(time, song.time);
    }

    @Override public int hashCode() {
        return Objects.hash(artist, image, song, time);
    }

    //---------------- PARCELABLE----------------------------
    @Override  public int describeContents() {   return 0;  }
    /**
     * The field order here must match the Parcel constructor below.
     */
    @Override  public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.artist);
        dest.writeString(this.image);
        dest.writeString(this.song);
        dest.writeString(this.time);
    }
    protected Song(Parcel in) {
        this.artist = in.readString();
        this.image = in.readString();
        this.song = in.readString();
        this.time = in.readString();
    }
    public static final Parcelable.Creator<Song> CREATOR = new Parcelable.Creator<Song>() {
        @Override public Song createFromParcel(Parcel source) {return new Song(source);}
        @Override public Song[] newArray(int size) {return new Song[size];}
    };

}
