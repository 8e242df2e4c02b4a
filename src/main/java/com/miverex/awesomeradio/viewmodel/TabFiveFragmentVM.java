/*
 * Empty holder with only a no-argument constructor and no base class.
 */
package com.miverex.awesomeradio.viewmodel;

public class TabFiveFragmentVM {
    public TabFiveFragmentVM() {
    }
}
