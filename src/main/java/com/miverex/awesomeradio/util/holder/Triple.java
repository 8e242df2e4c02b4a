/*
 * Three final public fields set once by the constructor. Without an equals override, two instances
 * compare by identity.
 */
package com.miverex.awesomeradio.util.holder;

/**
 * Holds three values.
 */
public class Triple<T, U, V> {

    public final T first;
    public final U second;
    public final V third;

    public Triple(T first, U second, V third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
