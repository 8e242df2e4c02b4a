/*
 * A generic holder whose four final public fields are set once by the constructor. equals is not
 * overridden, so two instances are equal only by identity.
 */
package com.miverex.awesomeradio.util.holder;

/**
 * Holds four values.
 */
public class Quadruple<T, U, V, W> {

    public final T first;
    public final U second;
    public final V third;
    public final W fourth;

    public Quadruple(T first, U second, V third, W fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

}
