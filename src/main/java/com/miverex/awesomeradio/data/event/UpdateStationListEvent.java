/*
 * Event carrying a single isPlaying flag to its subscribers.
 */
package com.miverex.awesomeradio.data.event;

public class UpdateStationListEvent {

    public boolean isPlaying;

    public UpdateStationListEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

}
