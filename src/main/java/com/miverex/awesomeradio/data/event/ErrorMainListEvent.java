/*
 * List error that MainPresenter posts for station-list failures; subscribers can tell it apart
 * from song-list errors by its type.
 */
package com.miverex.awesomeradio.data.event;

public class ErrorMainListEvent extends ErrorListEvent {

    public ErrorMainListEvent(boolean isFirstQuery) {
        super(isFirstQuery);
    }

    public ErrorMainListEvent(int errCode, String errDesc, boolean isFirstQuery) {
        super(errCode, errDesc, isFirstQuery);
    }

}
