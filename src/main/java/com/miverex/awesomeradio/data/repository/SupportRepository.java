/*
 * Records and reports station feedback. sendBadStationStatus reports one station at once and
 * thanks the user with a toast on success. incrementFavorite and incrementBadStation keep
 * per-station counters in Preferences, updated on an io thread. sendSupportData later uploads both
 * maps in one request and clears them only after a successful answer, so the counts survive a
 * failed upload. The returned disposables are never kept.
 */
package com.miverex.awesomeradio.data.repository;

import android.widget.Toast;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.request.SendSupportDataRequest;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.rx.SimpleDisposableSingleObserver;

import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class SupportRepository {
    private final static SupportRepository instance = new SupportRepository();

    public static SupportRepository get() {
        return instance ;
    }

    public void sendBadStationStatus(final long stationId) {
        ApiClient.SERVICE_API.sendBadStationData(stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableSingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        // observeOn above puts this toast on the main thread.
                        Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show();
                    }
                });
    }

    public void incrementFavorite(IStation station) {
        final int stationId = station.id();
        // The read, increment and write all run on an io thread; the returned true only satisfies
        // Single and is ignored.
        Single.fromCallable(() -> {
            Map<Integer, Integer> incrementFavoriteData = Preferences.getIncrementFavorite();
            // E.g. a stored {7=2} becomes {7=3} for station 7, while an unseen station 9 is added
            // as 9=1.
            if (incrementFavoriteData.containsKey(station.id())) {
                Integer countInt = incrementFavoriteData.get(stationId);
                incrementFavoriteData.put(stationId, countInt + 1);
            } else {
                incrementFavoriteData.put(stationId, 1);
            }
            Preferences.setIncrementFavorite(incrementFavoriteData);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableSingleObserver<>());
    }

    @Deprecated
    public void incrementBadStation(IStation station) {
        final int stationId = station.id();
        // Negative ids are not counted, while zero and positive ids are.
        if(stationId < 0) {
            return;
        }
        Single.fromCallable(() -> {
            Map<Integer, Integer> badStation = Preferences.getBadStations();
            if (badStation.containsKey(stationId)) {
                Integer countInt = badStation.get(stationId);
                badStation.put(stationId, countInt + 1);
            } else {
                badStation.put(stationId, 1);
            }
            Preferences.setBadStations(badStation);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableSingleObserver<>());
    }

    public void sendSupportData() {
        Map<Integer, Integer> incrementFavoriteData = Preferences.getIncrementFavorite();
        Map<Integer, Integer> badStation = Preferences.getBadStations();
        // Nothing is sent when both counters are empty.
        if (incrementFavoriteData.isEmpty() && badStation.isEmpty()) return;
        SendSupportDataRequest request = new SendSupportDataRequest(incrementFavoriteData, badStation);
        ApiClient.SERVICE_API.sendSupportData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableSingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        // Passing null clears both stored maps, and this runs only on a successful
                        // response.
                        Preferences.setIncrementFavorite(null);
                        Preferences.setBadStations(null);
                    }
                });
    }
}
