/*
 * Stores the given list reference without copying, so changes made to that list later are visible
 * through the event.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.Station;

import java.util.List;

/**
 * Favorites removed in one batch from the realtime database.
 */
public class RemoveFromFavoriteListEvent {

    public List<Station> stations;

    public RemoveFromFavoriteListEvent(List<Station> stations) {
        this.stations = stations;
    }

}
