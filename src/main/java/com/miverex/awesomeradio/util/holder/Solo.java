/*
 * Immutable holder for one value; the no-argument constructor leaves it null.
 */
package com.miverex.awesomeradio.util.holder;

public class Solo<T> {

    public final T first;
    public Solo() {
        this.first = null;
    }

    public Solo(T first) {
        this.first = first;
    }

}
