/*
 * Event with no fields; only its type carries meaning to subscribers.
 */
package com.miverex.awesomeradio.data.event;

public class UpdateFontEvent {

    public UpdateFontEvent() {
    }

}
