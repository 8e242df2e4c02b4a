/*
 * Backs the favorites tab: it reads, reorders, adds and removes favorite stations through
 * StationRepository and exposes the results as LiveData. Every repository Single is observed on
 * the main thread, so the LD setters run there. Adds and removes never write the LD fields
 * directly. Their result goes out as an EventBus event and comes back through the @Subscribe
 * handlers, so every subscriber to those events sees the same change. The handlers fire only while
 * this object is registered on the EventBus.
 */
package com.miverex.awesomeradio.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.event.AddToFavoriteEvent;
import com.miverex.awesomeradio.data.event.RemoveFromFavoriteEvent;
import com.miverex.awesomeradio.data.event.ScrollToStationEvent;
import com.miverex.awesomeradio.data.event.UpdateAllFavoriteListEvent;
import com.miverex.awesomeradio.data.event.UpdatePlayerStateEvent;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.data.repository.SupportRepository;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the favorites, changes them through StationRepository, and mirrors favorite, player-state
 * and scroll events into the LD fields for observers.
 */
public class TabTwoFragmentVM extends AbsViewModel {
    /**
     * Holds either the favorite list or an AsyncError.DATA error. It is written by the first load,
     * by reloads after realtime changes, and by a saved sort.
     */
    public final MutableLiveData<AsyncResult<List<Station>>> favoriteListStationLD = new MutableLiveData<>();

    /**
     * Set only from the EventBus handlers, so a change made elsewhere in the app reaches observers
     * the same way as one made here.
     */
    public final MutableLiveData<AsyncResult<Station>> addToFavoriteLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<Station>> removeFromFavoriteLD = new MutableLiveData<>();

    public final MutableLiveData<AsyncResult<PlayerState>> playerStateChangedLD = new MutableLiveData<>();
    /**
     * The value carries no data: a new Object is set for each ScrollToStationEvent, and only the
     * notification matters.
     */
    public final MutableLiveData<AsyncResult<Object>> scrollToStationLD = new MutableLiveData<>();

    public TabTwoFragmentVM() {
    }

    public void getFavoriteDataAsync() {
        // doOnSubscribe and doFinally bracket the read with LIST and NONE. doFinally runs after
        // success, error or dispose, so the loading status never stays at LIST.
        StationRepository.get().getAllFavoriteStations().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
                .subscribe(new DisposableSingleObserver<List<Station>>() {
                    @Override
                    public void onSuccess(List<Station> stations) {
                        setValueLD(favoriteListStationLD, stations);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure surfaces as AsyncError.DATA on the same LD, so observers
                        // handle both outcomes from one field.
                        setValueErrorLD(favoriteListStationLD, AsyncError.DATA);
                    }
                });
    }

    /**
     * isFavorite is the station's current state, so the call toggles it. true deletes the station
     * and ends in a remove event; false inserts it and ends in an add event.
     */
    public void addOrDeleteFavorite(boolean isFavorite, int stationId) {
        if (isFavorite) {
            changeFavorite(StationRepository.get().deleteStationFromFavoriteById(stationId), false);
        } else {
            changeFavorite(StationRepository.get().insertStationInFavoriteById(stationId), true);
        }
    }

    public void deleteStationFromFavorite(IStation station) {
        changeFavorite(StationRepository.get().deleteStationFromFavorite(station), false);
    }

    /**
     * A new station gets its id in the dialog, an edited one keeps its id and position.
     */
    public void addLocalStationToFavorite(Station station) {
        changeFavorite(StationRepository.get().insertLocalStationInFavorite(station), true);
    }

    /**
     * The shared tail of every add and delete. On success it refreshes the player's metadata at
     * once, then posts an Add or Remove event carrying the Station the repository emitted. On
     * error nothing is posted, so the LD fields keep their values.
     */
    private void changeFavorite(Single<Station> change, boolean added) {
        change.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Station>() {
                    @Override
                    public void onSuccess(Station station) {
                        PlayerController.get().updateMetadataNow();
                        EventBus.getDefault().post(added ? new AddToFavoriteEvent(station) : new RemoveFromFavoriteEvent(station));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Stores the order the user dragged the favorites into.
     */
    public void saveSortedFavorites(List<IStation> stations) {
        // The list the repository emits replaces favoriteListStationLD, just as a fresh load
        // would, with the same LIST/NONE bracketing.
        StationRepository.get().saveSortedFavorites(stations).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
                .subscribe(new DisposableSingleObserver<List<Station>>() {
                    @Override
                    public void onSuccess(List<Station> sorted) {
                        setValueLD(favoriteListStationLD, sorted);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setValueErrorLD(favoriteListStationLD, AsyncError.DATA);
                    }
                });
    }

    public void sendBadStationStatus(long stationId) {
        SupportRepository.get().sendBadStationStatus(stationId);
    }

    /**
     * These three only forward to StationRepository and hold no state here, so pairing connect
     * with disconnect is up to the caller.
     */
    public void connectToRealtimeDb() {
        StationRepository.get().connectToRealtimeDb();
    }

    public void disconnectFromRealtimeDb() {
        StationRepository.get().disconnectFromRealtimeDb();
    }

    public void cleanRealTimeDb() {
        StationRepository.get().cleanRealTimeDb();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToFavoriteEvent event) {
        // ThreadMode.MAIN delivers on the main thread whichever thread posted the event, so
        // setValueLD always runs there.
        setValueLD(addToFavoriteLD, event.station);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromFavoriteEvent event) {
        setValueLD(removeFromFavoriteLD, event.station);
    }

    /**
     * The realtime database changed the stored favorites: the list is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAllFavoriteListEvent event) {
        getFavoriteDataAsync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollToStationEvent event) {
        // Only the arrival of the event matters; none of its fields are read.
        setValueLD(scrollToStationLD, new Object());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePlayerStateEvent event) {
        setValueLD(playerStateChangedLD, event.playerState);
    }
}
