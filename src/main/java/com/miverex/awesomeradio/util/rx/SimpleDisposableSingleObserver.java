/*
 * Single observer with empty handlers; errors are silently dropped unless a subclass overrides
 * onError.
 */
package com.miverex.awesomeradio.util.rx;

import io.reactivex.observers.DisposableSingleObserver;

public class SimpleDisposableSingleObserver<X> extends DisposableSingleObserver<X> {

    @Override
    public void onSuccess(X x) {
    }

    @Override
    public void onError(Throwable e) {
    }

}
