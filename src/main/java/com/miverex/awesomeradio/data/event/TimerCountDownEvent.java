/*
 * Holds the count as given; nothing checks for negative values.
 */
package com.miverex.awesomeradio.data.event;

/**
 * Time left on the sleep timer, in milliseconds.
 */
public class TimerCountDownEvent {

    public long time;

    public TimerCountDownEvent(long time) {
        this.time = time;
    }

}
