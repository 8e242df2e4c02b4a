/*
 * RxJava consumer that ignores every value passed to accept.
 */
package com.miverex.awesomeradio.util;

import io.reactivex.functions.Consumer;

public class EmptyConsumer<T> implements Consumer<T>{
    @Override
    public void accept(T t) throws Exception {
        //do nothing
    }
}
