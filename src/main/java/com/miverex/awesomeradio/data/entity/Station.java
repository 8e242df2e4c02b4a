/*
 * Room entity for a radio station, keyed by id. It also implements IStation and Parcelable, so the
 * same object can be stored, passed between components and read through the station interface. A
 * station has one main stream plus optional additional streams, each with a parallel type list.
 * playingStream and playingStreamType pick one of these by a per-station position read from
 * Preferences. buildFrom, replaceFields, replaceFieldsFromFlat and copy move data between Station,
 * other IStation types and FbStation.
 */
package com.miverex.awesomeradio.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity
public class Station implements Parcelable, IStation {
    public String city;
    public String country;
    public int continent;
    public String fm;
    public String fm_prefix;
    public String genres;
    @PrimaryKey
    public int id;
    public String title;
    public String stream;
    public String streamType;
    /**
     * Runs parallel to additionalStreamsType: entry i of each list describes the same extra
     * stream. Either list may be null, in which case the list accessors return a new empty list.
     */
    public List<String> additionalStreams;
    public List<String> additionalStreamsType;
    public long playlistId;

    /**
     * Bookkeeping fields. inserted and pos take part in equals and hashCode, but buildFrom and
     * replaceFieldsFromFlat never set them, and inserted is not written to a Parcel.
     */
    public java.util.Date inserted;
    public Integer pos;

    public Station(){ }

    /**
     * Copies every IStation value. The stream lists are taken exactly as the source returns them,
     * and inserted and pos stay null.
     */
    public static Station buildFrom(IStation station) {
        Station station1 = new Station();
        station1.city = station.city();
        station1.country = station.country();
        station1.continent = station.continent();
        station1.fm = station.fm();
        station1.fm_prefix = station.fmPrefix();
        station1.genres = station.genres();
        station1.id = station.id();
        station1.title = station.title();
        station1.stream = station.stream();
        station1.streamType = station.streamType();
        station1.additionalStreams = station.additionalStreamList();
        station1.additionalStreamsType = station.additionalStreamTypeList();
        station1.playlistId = station.playlistId();
        return station1;
    }

    @Override public int id() {
        return id;
    }
    @Override public String city() {   return city;  }
    @Override public String country() {
        return country;
    }
    @Override public int continent() {
        return continent;
    }
    @Override public String title() {
        return title;
    }
    @Override public String fm() {
        return fm;
    }
    @Override public String fmPrefix() {
        return fm_prefix;
    }
    @Override public String genres() {
        return genres;
    }
    @Override public String stream() {   return stream;  }
    /**
     * A null type reads as mp3/128, so the main stream's entry in streamTypeList, and
     * playingStreamType at position 0, is never null.
     */
    @Override public String streamType() {  return streamType==null ? "mp3/128" : streamType;   }
    @Override public long playlistId() {return playlistId;}
    @Override public String playingStream(){
        // Position 0 selects the main stream and position n selects additional stream n-1, so
        // positions line up with streamList indexes. With two additional streams, position 2 gives
        // the second one, and position 3 is past the end and falls back to the main stream.
        int pos = Preferences.getPlayingStreamPos(id());
        if(pos == 0) return stream();
        else {
            pos = pos-1;
            if(pos>additionalStreamList().size()-1) return stream();
            return additionalStreamList().get(pos);
        }
    }
    @Override public String playingStreamType(){
        // Applies the same position rule as playingStream to the type lists, so a stream and its
        // type come from the same index.
        int pos = Preferences.getPlayingStreamPos(id());
        if(pos == 0) return streamType();
        else {
            pos = pos-1;
            if(pos>additionalStreamTypeList().size()-1) return streamType();
            return additionalStreamTypeList().get(pos);
        }
    }

    /**
     * Lists the main type first and then the additional types, so index i here matches streamList
     * index i.
     */
    @Override
    public List<String> streamTypeList() {
        List<String> list = additionalStreamTypeList();
        List<String> allStreamList = new ArrayList<String>(list.size()+1);
        allStreamList.add(streamType());
        allStreamList.addAll(list);
        return allStreamList;
    }

    @Override
    public List<String> additionalStreamTypeList() {
        if(additionalStreamsType != null) return additionalStreamsType;
        return new ArrayList<>(1);
    }

    /**
     * Builds a new list on each call, with the main stream at index 0 followed by the additional
     * streams; changing the result leaves the station untouched.
     */
    @Override
    public List<String> streamList() {
        List<String> list = additionalStreamList();
        List<String> allStreamList = new ArrayList<String>(list.size()+1);
        allStreamList.add(stream());
        allStreamList.addAll(list);
        return allStreamList;
    }

    @Override
    public List<String> additionalStreamList() {
        if(additionalStreams != null) return additionalStreams;
        return new ArrayList<>(1);
    }



    /**
     * Takes every field of s, including id, inserted and pos. The city, country, fm, fm_prefix,
     * genres, title and stream of s must be non-null, because new String throws on null. Null
     * stream lists become new empty lists.
     */
    public void replaceFields(Station s){
        this.city =  new String(s.city);
        this.country =  new String(s.country);
        this.continent = s.continent;
        this.fm =  new String(s.fm);
        this.fm_prefix =  new String(s.fm_prefix);
        this.genres =  new String(s.genres);
        this.id =  new Integer(s.id);
        this.title =  new String(s.title);
        this.stream =  new String(s.stream);
        this.streamType = s.streamType == null ? null : new String(s.streamType);
        this.additionalStreams = s.additionalStreams == null ? new ArrayList<String>(1) : new ArrayList<>(s.additionalStreams);
        this.additionalStreamsType = s.additionalStreamsType == null ? new ArrayList<String>(1) : new ArrayList<>(s.additionalStreamsType);
        this.playlistId =  new Long(s.playlistId);
        this.inserted = s.inserted == null ?  null :  new Date(s.inserted.getTime());
        this.pos = s.pos == null ?  null :  new Integer(s.pos);
    }

    // id не меняется
    public void replaceFieldsFromFlat(FbStation s){
        // The lists are assigned exactly as FbStation returns them, and inserted and pos keep
        // their current values.
        this.city =  s.city();
        this.country =  s.country();
        this.continent = s.continent();
        this.fm =  s.fm();
        this.fm_prefix =  s.fmPrefix();
        this.genres =  s.genres();
        this.title =  s.title();
        this.stream =  s.stream();
        this.streamType = s.streamType();
        this.additionalStreams = s.additionalStreamList();
        this.additionalStreamsType = s.additionalStreamTypeList();
        this.playlistId =  s.playlistId();
    }

    /**
     * Builds a separate Station with the same values, under the same non-null rule as
     * replaceFields. Null stream lists become new empty lists in the copy.
     */
    public Station copy(){
        Station s = new Station();
        s.city =  new String(this.city);
        s.country =  new String(this.country);
        s.continent = this.continent;
        s.fm =  new String(this.fm);
        s.fm_prefix =  new String(this.fm_prefix);
        s.genres =  new String(this.genres);
        s.id =  new Integer(this.id);
        s.title =  new String(this.title);
        s.stream =  new String(this.stream);
        s.streamType = this.streamType == null ? null : new String(this.streamType);
        s.additionalStreams = this.additionalStreams == null ? new ArrayList<String>(1) : new ArrayList<>(this.additionalStreams);
        s.additionalStreamsType = this.additionalStreamsType == null ? new ArrayList<String>(1) : new ArrayList<>(this.additionalStreamsType);
        s.playlistId =  new Long(this.playlistId);
        s.inserted = this.inserted == null ?  null :  new Date(this.inserted.getTime());
        s.pos = this.pos == null ?  null : new Integer(this.pos);
        return s;
    }

    @Override public int describeContents() {
        return 0;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Station station = (Station) o;
        // Compares every field, pos and inserted included, so the same station id with a different
        // pos compares unequal.
        return
                id == station.id &&
                Objects.equals(city, station.city) &&
                Objects.equals(country, station.country) &&
                Objects.equals(fm,station.fm) &&
                Objects.equals(fm_prefix,station.fm_prefix) &&
                Objects.equals(genres,station.genres) &&
                Objects.equals(continent,station.continent) &&
                Objects.equals(stream,station.stream) &&
                Objects.equals(streamType,station.streamType) &&
                Objects.equals(additionalStreams,station.additionalStreams) &&
                Objects.equals(additionalStreamsType,station.additionalStreamsType) &&
                Objects.equals(playlistId,station.playlistId) &&
                Objects.equals(pos, station.pos) &&
                Objects.equals(inserted, station.inserted) &&
                Objects.equals(title, station.title);

    }
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return Objects.hash(city, country, fm, fm_prefix, genres, id, continent, title, stream, streamType, playlistId, pos, inserted, additionalStreams, additionalStreamsType);
    }

    //---------------- PARCELABLE----------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeInt(this.continent);
        dest.writeString(this.fm);
        dest.writeString(this.fm_prefix);
        dest.writeString(this.genres);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.stream);
        dest.writeString(this.streamType);
        dest.writeStringList(this.additionalStreams);
        dest.writeStringList(this.additionalStreamsType);
        dest.writeLong(this.playlistId);
        // A presence byte, 0 or 1, comes before pos so a null pos survives the round trip.
        // inserted is not written, so a station read back from a Parcel has inserted set to null.
        if (this.pos == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.pos);
        }
    }
    @Ignore
    protected Station(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them.
        this.city = in.readString();
        this.country = in.readString();
        this.continent = in.readInt();
        this.fm = in.readString();
        this.fm_prefix = in.readString();
        this.genres = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.stream = in.readString();
        this.streamType = in.readString();
        this.additionalStreams = in.createStringArrayList();
        this.additionalStreamsType = in.createStringArrayList();
        this.playlistId = in.readLong();
        if (in.readByte() == 0) {
            this.pos = null;
        } else {
            this.pos = in.readInt();
        }
    }
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override public Station createFromParcel(Parcel source) {return new Station(source);}
        @Override public Station[] newArray(int size) {return new Station[size];}
    };

}
