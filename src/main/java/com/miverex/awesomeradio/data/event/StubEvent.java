package com.miverex.awesomeradio.data.event;

/**
 * Gives every view model one subscriber method, so registering never fails.
 */
public class StubEvent {
}
