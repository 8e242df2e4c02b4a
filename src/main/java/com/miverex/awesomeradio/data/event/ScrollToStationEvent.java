package com.miverex.awesomeradio.data.event;

/**
 * Asks the lists to scroll to the playing station.
 */
public class ScrollToStationEvent {
}
