/*
 * Stores the given list reference as is, so later changes to that list show through to subscribers
 * reading the event.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.Station;

import java.util.List;

/**
 * Favorites that arrived or changed in one batch from the realtime database.
 */
public class AddToFavoriteListEvent {

    public List<Station> stations;

    public AddToFavoriteListEvent(List<Station> stations) {
        this.stations = stations;
    }

}
