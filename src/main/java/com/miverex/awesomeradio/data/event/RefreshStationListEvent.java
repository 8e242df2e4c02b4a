package com.miverex.awesomeradio.data.event;

/**
 * Asks the station list to reload.
 */
public class RefreshStationListEvent {
}
