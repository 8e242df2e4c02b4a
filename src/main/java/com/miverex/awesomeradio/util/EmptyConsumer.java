package com.miverex.awesomeradio.util;

import o5.d_2;

/**
 * Discards every value, null included, and never actually throws despite the declared Exception.
 */
public class EmptyConsumer<T> implements d_2<T>{
    @Override
    public void accept(T t) throws Exception {
        //do nothing
    }
}
