/*
 * Holds a tab fragment's station list, filters and favorites state as LiveData. Stations come
 * either from the local filtered file or from StationRepository.getStations. Each Triple result is
 * split into a Pair of the station list and Station map for listStationLD, with the filters going
 * to inputFiltersLD. The @Subscribe handlers run on the main thread only while this object is
 * registered with the default EventBus. The favorite operations report success by posting the very
 * events those handlers turn into LiveData updates.
 */
package com.miverex.awesomeradio.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.event.AddToFavoriteEvent;
import com.miverex.awesomeradio.data.event.AddToFavoriteListEvent;
import com.miverex.awesomeradio.data.event.RefreshStationListEvent;
import com.miverex.awesomeradio.data.event.RemoveFromFavoriteEvent;
import com.miverex.awesomeradio.data.event.RemoveFromFavoriteListEvent;
import com.miverex.awesomeradio.data.event.ScrollToStationEvent;
import com.miverex.awesomeradio.data.event.UpdatePlayerStateEvent;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.data.repository.SupportRepository;
import com.miverex.awesomeradio.util.Util;
import com.miverex.awesomeradio.util.holder.Triple;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TabOneFragmentVM extends AbsViewModel {
    /**
     * The Pair keeps the displayed FbStation list and the Integer-keyed Station map together, so
     * observers never get one without the other.
     */
    public final MutableLiveData<AsyncResult<Pair<List<FbStation>, Map<Integer, Station>>>> listStationLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<InputFilters>> inputFiltersLD = new MutableLiveData<>();

    public final MutableLiveData<AsyncResult<Station>> addToFavoriteLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<Station>> removeFromFavoriteLD = new MutableLiveData<>();

    public final MutableLiveData<AsyncResult<List<Station>>> addToFavoriteListLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<List<Station>>> removeFromFavoriteListLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<PlayerState>> playerStateChangedLD = new MutableLiveData<>();
    /**
     * A fresh Object is set on each event, so every scroll request is a new value even though it
     * carries no data.
     */
    public final MutableLiveData<AsyncResult<Object>> scrollToStationLD = new MutableLiveData<>();

    public TabOneFragmentVM() {
    }

    /**
     * Differs from getDataAsync by reading stations from a file and calling updateActionsNow on
     * the player before publishing. Its errors are reported without printing a stack trace.
     */
    public void getLocalDataWithFilterAsync() {
        StationRepository.get().getFilteredStationsFromFile().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
                .subscribe(new DisposableSingleObserver<Triple<List<FbStation>,InputFilters,Map<Integer,Station>>>() {
                    @Override
                    public void onSuccess(Triple<List<FbStation>,InputFilters,Map<Integer,Station>> tripleResponse) {
                        PlayerController.get().updateActionsNow();
                        // The Triple order matters: first is the list, second the filters, third
                        // the map.
                        setValueLD(listStationLD,new Pair<>(tripleResponse.first,tripleResponse.third));
                        setValueLD(inputFiltersLD,tripleResponse.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both LiveData get the CONNECTION error, so observers of either one leave
                        // the loading state.
                        setValueErrorLD(listStationLD, AsyncError.CONNECTION);
                        setValueErrorLD(inputFiltersLD, AsyncError.CONNECTION);
                    }
                });
    }

    /**
     * Full reload from StationRepository.getStations, also triggered by RefreshStationListEvent; a
     * failure marks both LiveData with CONNECTION.
     */
    public void getDataAsync() {
        StationRepository.get().getStations().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
                .subscribe(new DisposableSingleObserver<Triple<List<FbStation>,InputFilters,Map<Integer,Station>>>() {
                    @Override
                    public void onSuccess(Triple<List<FbStation>,InputFilters,Map<Integer,Station>> tripleResponse) {
                        setValueLD(listStationLD,new Pair<>(tripleResponse.first,tripleResponse.third));
                        setValueLD(inputFiltersLD,tripleResponse.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        setValueErrorLD(listStationLD, AsyncError.CONNECTION);
                        setValueErrorLD(inputFiltersLD, AsyncError.CONNECTION);
                    }
                });
    }

    /**
     * Fire-and-forget: nothing is observed or returned here.
     */
    public void sendBadStationStatus(long stationId) {
        SupportRepository.get().sendBadStationStatus(stationId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToFavoriteEvent event) {
        setValueLD(addToFavoriteLD, event.station);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToFavoriteListEvent event) {
        setValueLD(addToFavoriteListLD, event.stations);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshStationListEvent event) {
        // Schedules the reload 500 ms later on the UI thread rather than reloading inside the
        // handler.
        Util.runOnUIThread(this::getDataAsync,500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromFavoriteEvent event) {
        setValueLD(removeFromFavoriteLD, event.station);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromFavoriteListEvent event) {
        setValueLD(removeFromFavoriteListLD, event.stations);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollToStationEvent event) {
        setValueLD(scrollToStationLD, new Object());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePlayerStateEvent event) {
        setValueLD(playerStateChangedLD, event.playerState);
    }

    public Filter getFilter() {
        // Passes straight through to the repository, with no copy or caching here.
        return StationRepository.get().getFilter();
    }

    public void setFilter(Filter filter) {
        // Only stores the filter; nothing here reloads, so a caller must start one of the load
        // methods to see the change.
        StationRepository.get().setFilter(filter);
    }

    /**
     * The id overload refreshes player metadata on every success, while the IStation overload does
     * so only for the playing station. Failures are dropped silently.
     */
    public void addStationToFavorite(int stationId) {
        StationRepository.get().insertStationInFavoriteById(stationId).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableSingleObserver<Station>() {
            @Override
            public void onSuccess(Station station) {
                PlayerController controller = PlayerController.get();
                controller.updateMetadataNow();
                // Posting AddToFavoriteEvent is what updates addToFavoriteLD through the handler
                // above, and any other registered subscriber sees it too.
                EventBus.getDefault().post(new AddToFavoriteEvent(station));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void addStationToFavorite(IStation station) {
        StationRepository.get().insertStationInFavorite(station).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Station>() {
                    @Override
                    public void onSuccess(Station updatedStationDb) {
                        PlayerController controller = PlayerController.get();
                        // Compares the player's current station id with the saved station, so
                        // metadata is rebuilt only when the changed station is the one playing.
                        if (controller.getPlayerState().stationId == updatedStationDb.id()) {
                            controller.updateMetadataNow();
                        }
                        EventBus.getDefault().post(new AddToFavoriteEvent(updatedStationDb));
                    }

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    // Removes the station when it is already a favorite, adds it otherwise
    public void addOrDeleteFavorite(boolean isFavorite, int station) {
        if (isFavorite) {
            deleteStationFromFavorite(station);
        } else {
            addStationToFavorite(station);
        }
    }

    /**
     * Delegates to the IStation overloads, so the metadata refresh is limited to the playing
     * station. A removal through this path also shows the LIST loading status.
     */
    public void addOrDeleteFavorite(boolean isFavorite, IStation station) {
        if (isFavorite) {
            deleteStationFromFavorite(station);
        } else {
            addStationToFavorite(station);
        }
    }

    /**
     * Mirrors the id-based add: metadata is always refreshed, RemoveFromFavoriteEvent is posted,
     * and errors are ignored.
     */
    public void deleteStationFromFavorite(int stationId) {
        StationRepository.get().deleteStationFromFavoriteById(stationId).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableSingleObserver<Station>() {
            @Override
            public void onSuccess(Station station) {
                PlayerController controller = PlayerController.get();
                controller.updateMetadataNow();

                EventBus.getDefault().post(new RemoveFromFavoriteEvent(station));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void deleteStationFromFavorite(IStation station) {
        // Of the four favorite operations, only this one toggles the LIST loading status around
        // the request.
        StationRepository.get().deleteStationFromFavorite(station).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
        .subscribe(new DisposableSingleObserver<Station>() {
            @Override
            public void onSuccess(Station station) {
                PlayerController controller = PlayerController.get();
                if (controller.getPlayerState().stationId == station.id()) {
                    controller.updateMetadataNow();
                }
                EventBus.getDefault().post(new RemoveFromFavoriteEvent(station));
            }

            @Override
            public void onError(Throwable e) { }
        });
    }
}
