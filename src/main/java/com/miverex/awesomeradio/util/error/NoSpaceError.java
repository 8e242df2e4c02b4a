/*
 * Checked exception with no message or cause, built only through its no-argument constructor.
 */
package com.miverex.awesomeradio.util.error;

public class NoSpaceError extends Exception{

    public NoSpaceError() {
        super();
    }
}
