/*
 * View model that turns player error and no-error EventBus events into LiveData signals for
 * observers. Each handler sets a fresh Object through setValueLD, so the value carries no content
 * and only the fact that it changed matters.
 */
package com.miverex.awesomeradio.viewmodel;

import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.MutableLiveData;

import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.event.PlayerErrorEvent;
import com.miverex.awesomeradio.data.event.PlayerNoErrorEvent;

import org.greenrobot.eventbus.ThreadMode;

public class MainVM extends AbsViewModel {

    public final MutableLiveData<AsyncResult<Object>> showPlayerErrorLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<Object>> showPlayerNoErrorLD = new MutableLiveData<>();

    /**
     * ThreadMode.MAIN makes EventBus call both handlers on the main thread, whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerErrorEvent event) {
        setValueLD(showPlayerErrorLD, new Object());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerNoErrorEvent event) {
        setValueLD(showPlayerNoErrorLD, new Object());
    }

}
