package com.miverex.awesomeradio.viewmodel;

import android.util.Pair;

import androidx.lifecycle.w_2;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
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

import io.reactivex.observers.a_2;

import java.util.List;
import java.util.Map;

import oo.c_2;
import oo.m_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads stations and filters and mirrors favorite, player-state and scroll events into the LD
 * fields for observers.
 */
public class TabOneFragmentVM extends AbsViewModel {
    public final w_2 listStationLD = new w_2();
    public final w_2 inputFiltersLD = new w_2();

    public final w_2 addToFavoriteLD = new w_2();
    public final w_2 removeFromFavoriteLD = new w_2();

    public final w_2 addToFavoriteListLD = new w_2();
    public final w_2 removeFromFavoriteListLD = new w_2();
    public final w_2 playerStateChangedLD = new w_2();
    public final w_2 scrollToStationLD = new w_2();

    public TabOneFragmentVM() {
    }

    /**
     * Unlike getDataAsync, this reads the filtered stations from a file and refreshes player
     * actions before publishing.
     */
    public void getLocalDataWithFilterAsync() {
        StationRepository.get().getFilteredStationsFromFile().k(rl.a_2.a())
                .d(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .c(() -> setAsyncStatus(AsyncLoading.NONE))
                .a(new a_2<Triple<List<FbStation>,InputFilters,Map<Integer,Station>>>() {
                    @Override
                    public void onSuccess(Triple<List<FbStation>,InputFilters,Map<Integer,Station>> tripleResponse) {
                        PlayerController.get().updateActionsNow();
                        // The station list and the id-to-station map travel together as one Pair,
                        // so observers get both in a single update.
                        setValueLD(listStationLD,new Pair<>(tripleResponse.first,tripleResponse.third));
                        setValueLD(inputFiltersLD,tripleResponse.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both fields receive the error so observers of either one stop waiting. A
                        // failed file read is also reported as CONNECTION.
                        setValueErrorLD(listStationLD, AsyncError.CONNECTION);
                        setValueErrorLD(inputFiltersLD, AsyncError.CONNECTION);
                    }
                });
    }

    public void getDataAsync() {
        StationRepository.get().getStations().k(rl.a_2.a())
                .d(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .c(() -> setAsyncStatus(AsyncLoading.NONE))
                .a(new a_2<Triple<List<FbStation>,InputFilters,Map<Integer,Station>>>() {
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
     * Forwards only, and nothing here observes the outcome.
     */
    public void sendBadStationStatus(long stationId) {
        SupportRepository.get().sendBadStationStatus(stationId);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToFavoriteEvent event) {
        setValueLD(addToFavoriteLD, event.station);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToFavoriteListEvent event) {
        setValueLD(addToFavoriteListLD, event.stations);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshStationListEvent event) {
        // Reloads through getDataAsync after 500 ms rather than at once, and the event's contents
        // are not used.
        Util.runOnUIThread(this::getDataAsync,500L);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromFavoriteEvent event) {
        setValueLD(removeFromFavoriteLD, event.station);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveFromFavoriteListEvent event) {
        setValueLD(removeFromFavoriteListLD, event.stations);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollToStationEvent event) {
        // A new Object every time, so each event yields a value distinct from the previous one.
        setValueLD(scrollToStationLD, new Object());
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePlayerStateEvent event) {
        setValueLD(playerStateChangedLD, event.playerState);
    }

    public Filter getFilter() {
        return StationRepository.get().getFilter();
    }

    public void setFilter(Filter filter) {
        StationRepository.get().setFilter(filter);
    }

    public void addStationToFavorite(int stationId) {
        StationRepository.get().insertStationInFavoriteById(stationId).k(rl.a_2.a())
        .a(new a_2<Station>() {
            @Override
            public void onSuccess(Station station) {
                // Refreshes metadata unconditionally, unlike the IStation overload, which first
                // checks the playing station id.
                PlayerController controller = PlayerController.get();
                controller.updateMetadataNow();
                c_2.c().k(new AddToFavoriteEvent(station));
            }

            // Failures are ignored: no event is sent, so observers keep the old favorite state.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void addStationToFavorite(IStation station) {
        StationRepository.get().insertStationInFavorite(station).k(rl.a_2.a())
                .a(new a_2<Station>() {
                    @Override
                    public void onSuccess(Station updatedStationDb) {
                        PlayerController controller = PlayerController.get();
                        // Metadata is refreshed only when the updated station is the one the
                        // player currently holds.
                        if (controller.getPlayerState().stationId == updatedStationDb.id()) {
                            controller.updateMetadataNow();
                        }
                        c_2.c().k(new AddToFavoriteEvent(updatedStationDb));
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
     * Same toggle as the int overload above, but the work goes through the IStation variants.
     */
    public void addOrDeleteFavorite(boolean isFavorite, IStation station) {
        if (isFavorite) {
            deleteStationFromFavorite(station);
        } else {
            addStationToFavorite(station);
        }
    }

    public void deleteStationFromFavorite(int stationId) {
        StationRepository.get().deleteStationFromFavoriteById(stationId).k(rl.a_2.a())
        .a(new a_2<Station>() {
            @Override
            public void onSuccess(Station station) {
                PlayerController controller = PlayerController.get();
                controller.updateMetadataNow();

                c_2.c().k(new RemoveFromFavoriteEvent(station));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void deleteStationFromFavorite(IStation station) {
        // Only this removal drives the list loading status, and the other favorite changes run
        // without it.
        StationRepository.get().deleteStationFromFavorite(station).k(rl.a_2.a())
                .d(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .c(() -> setAsyncStatus(AsyncLoading.NONE))
        .a(new a_2<Station>() {
            @Override
            public void onSuccess(Station station) {
                PlayerController controller = PlayerController.get();
                if (controller.getPlayerState().stationId == station.id()) {
                    controller.updateMetadataNow();
                }
                c_2.c().k(new RemoveFromFavoriteEvent(station));
            }

            @Override
            public void onError(Throwable e) { }
        });
    }
}
