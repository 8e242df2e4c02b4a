/*
 * Event pairing a song string with a Station; the constructor stores both as given, nulls
 * included.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.Station;

public class UpdateTrackEvent {

    public String song;
    public Station station;

    public UpdateTrackEvent(String song, Station station) {
        this.song = song;
        this.station = station;
    }

}
