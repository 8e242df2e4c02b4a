/*
 * List error for the song list; it differs from ErrorMainListEvent only in its class.
 */
package com.miverex.awesomeradio.data.event;

public class ErrorSongListEvent extends ErrorListEvent {

    public ErrorSongListEvent(boolean isFirstQuery) {
        super(isFirstQuery);
    }

    public ErrorSongListEvent(int errCode, String errDesc, boolean isFirstQuery) {
        super(errCode, errDesc, isFirstQuery);
    }

}
