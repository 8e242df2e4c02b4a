/*
 * Base ViewModel that stays registered on the default EventBus until it is cleared. It also wraps
 * values and errors into AsyncResult for LiveData. The set helpers call setValue and must run on
 * the main thread. The Post variants call postValue and can be called from any thread.
 * asyncStatusLD carries the loading status to observers.
 */
package com.miverex.awesomeradio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.event.StubEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbsViewModel extends ViewModel {
    public final MutableLiveData<AsyncLoading> asyncStatusLD = new MutableLiveData<>();
    protected AbsViewModel() {
        // EventBus rejects a class with no @Subscribe method, which onMessageEvent provides;
        // unregistering in onCleared stops the bus from holding on to a cleared model.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StubEvent event) {
    }

    public <X> void setValueLD(MutableLiveData<AsyncResult<X>> liveData, X value) {
        liveData.setValue(new AsyncResult<>(value));
    }

    public <X> void setValueLDPost(MutableLiveData<AsyncResult<X>> liveData, X value) {
        // postValue coalesces: if several posts land before the main thread runs, observers see
        // only the last one.
        liveData.postValue(new AsyncResult<>(value));
    }

    public <X> void setValueErrorLD(MutableLiveData<AsyncResult<X>> liveData, AsyncError asyncError) {
        liveData.setValue(new AsyncResult<>(asyncError));
    }

    public <X> void setValueErrorLDPost(MutableLiveData<AsyncResult<X>> liveData, AsyncError asyncError) {
        liveData.postValue(new AsyncResult<>(asyncError));
    }

    public void setAsyncStatus(AsyncLoading async) {
        asyncStatusLD.setValue(async);
    }

    public void setAsyncStatusPost(AsyncLoading async) {
        asyncStatusLD.postValue(async);
    }

}
