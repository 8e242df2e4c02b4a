/*
 * Declares one static int constant, _all, fixed at zero.
 */
package com.miverex.awesomeradio;

public class BR {
    public static final int _all = 0;
}
