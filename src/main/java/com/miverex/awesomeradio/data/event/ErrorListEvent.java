/*
 * Extends ErrorEvent with an isFirstQuery flag, which MainPresenter sets when the failed load was
 * the initial page.
 */
package com.miverex.awesomeradio.data.event;

public class ErrorListEvent extends ErrorEvent {

    public boolean isFirstQuery;

    public ErrorListEvent(boolean isFirstQuery) {
        this.isFirstQuery = isFirstQuery;
    }

    public ErrorListEvent(int errCode, String errDesc, boolean isFirstQuery) {
        super(errCode, errDesc);
        this.isFirstQuery = isFirstQuery;
    }

}
