/*
 * Stores the given station reference as is, in a public field that subscribers read directly.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.Station;

/**
 * A station was removed from the favorites.
 */
public class RemoveFromFavoriteEvent {

    public Station station;

    public RemoveFromFavoriteEvent(Station station) {
        this.station = station;
    }

}
