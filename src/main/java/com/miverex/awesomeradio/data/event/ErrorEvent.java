/*
 * Two public fields read directly by subscribers; the no-argument constructor leaves errCode 0 and
 * errDesc null.
 */
package com.miverex.awesomeradio.data.event;

/**
 * A failed request: an error code and its description.
 */
public class ErrorEvent {

    public int errCode;
    public String errDesc;

    public ErrorEvent() {
    }

    public ErrorEvent(int errCode, String errDesc) {
        this.errCode = errCode;
        this.errDesc = errDesc;
    }

}
