/*
 * Turns timer countdown events from the default EventBus into LiveData for a tab fragment, but
 * only while this object is registered with the bus.
 */
package com.miverex.awesomeradio.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.event.TimerCountDownEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TabThreeFragmentVM extends AbsViewModel {
    public final MutableLiveData<AsyncResult<Long>> countDownChangeLD = new MutableLiveData<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimerCountDownEvent event) {
        // Negative times are clamped to zero by writing into the event object itself, so
        // countDownChangeLD receives 0 or more, and later subscribers see the clamped value.
        if (event.time <= 0) event.time = 0;
        setValueLD(countDownChangeLD,event.time);
    }

    public TabThreeFragmentVM() {
    }
}
