package com.miverex.awesomeradio.data.entity.engine;

/**
 * Holds either a data value or an AsyncError; each constructor sets one field and leaves the other
 * null.
 */
public class AsyncResult<T> {
    private T data;

    private AsyncError error;

    public AsyncResult(T data) {
        this.data = data;
    }

    public AsyncResult(AsyncError error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public AsyncError getError() {
        return error;
    }
}
