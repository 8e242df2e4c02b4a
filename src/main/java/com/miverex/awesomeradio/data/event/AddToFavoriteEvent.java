/*
 * Stores the given station reference as is, in a public field that subscribers read directly.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.Station;

/**
 * A station was added to the favorites.
 */
public class AddToFavoriteEvent {

    public Station station;

    public AddToFavoriteEvent(Station station) {
        this.station = station;
    }

}
