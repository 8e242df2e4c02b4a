package com.miverex.awesomeradio.ui.component;

import androidx.lifecycle.Observer;

import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;

public class AsyncResultObserver<M> implements Observer<AsyncResult<M>> {
    private OnErrorListener onErrorListener;
    private OnSuccessListener<M> onSuccessListener;

    public AsyncResultObserver(OnSuccessListener<M> success) {
        this.onSuccessListener = success;
    }

    public AsyncResultObserver(OnSuccessListener<M> success, OnErrorListener err) {
        this.onSuccessListener = success;
        this.onErrorListener = err;
    }

    @Override
    public void onChanged(AsyncResult<M> asyncResult) {
        // An error takes precedence, and without an error listener it is dropped. Data is
        // delivered only when getError is null, and it may itself be null.
        if (asyncResult.getError() != null) {
            if (onErrorListener != null) onErrorListener.onError(asyncResult.getError());
        } else {
            onSuccessListener.onSuccess(asyncResult.getData());
        }
    }

    public interface OnErrorListener {
        void onError(AsyncError error);
    }

    public interface OnSuccessListener<N> {
        void onSuccess(N data);
    }
}
