/*
 * Loads the paged station list from the remote API using the current filter. Each load goes
 * through getStationsList. If no country code is stored yet, it first calls getIpInfo, saves the
 * code, may set a default region filter, and then calls getStationsList again. Results reach the
 * PagedList through onPagingResult, and progress is shown with ProgressListEvent. Failures post
 * ErrorMainListEvent, and range loads are also retried through the base class. Each station
 * request also starts fetching the filter options until they have been loaded.
 */
package com.miverex.awesomeradio.presenter;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.crashlytics.android.Crashlytics;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.ErrorMainListEvent;
import com.miverex.awesomeradio.data.event.GetFiltersEvent;
import com.miverex.awesomeradio.data.event.ProgressListEvent;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.data.remote.response.IpInfo;
import com.miverex.awesomeradio.util.Dog;
import com.miverex.awesomeradio.util.StringUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends AbsPresenter<Station> {

    // Фильтры listfragment
    public Filter filter = new Filter();

    /**
     * Written on filterExecutor's thread; volatile makes the assignment visible to other threads,
     * and it stays null until a successful fetch.
     */
    public volatile InputFilters inputFilters;

    /**
     * Runs the blocking getFilters call away from the paging fetch thread.
     */
    private ExecutorService filterExecutor = Executors.newSingleThreadExecutor();

    // Определяет страну по IP и задаёт фильтр по умолчанию, затем грузит станции
    private void getCountryCodeAsync(int position, int pageSize, PositionalDataSource.LoadInitialCallback<Station> initCallback, PositionalDataSource.LoadRangeCallback<Station> rangeCallback) {
        // An init callback marks the initial load; only range loads are retried on failure.
        boolean isFirstQuery = initCallback != null;
        ApiClient.SERVICE_API.getIpInfo().enqueue(new Callback<IpInfo>() {

            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                if (isSuccessfulResponse(response)) {
                    String code = response.body().country;
                    // A missing country falls back to RU, so a blank code is never saved.
                    if (StringUtil.isBlank(code)) {
                        code = "RU";
                    }
                    Preferences.setCountryCode(code);

                    // Defaults apply only while continent and genre are both 0; any code other
                    // than RU, BY or UA leaves the filter unchanged.
                    if (filter.continent == 0 && filter.genre == 0) {
                        switch (code) {
                            case "RU":
                                filter.continent = 3;
                                filter.countryId = 2;
                                filter.country = "Россия";
                                break;
                            case "BY":
                                filter.continent = 3;
                                filter.countryId = 530;
                                filter.country = "Беларусь";
                                break;
                            case "UA":
                                filter.continent = 3;
                                filter.countryId = 3;
                                filter.country = "Украина";
                                break;
                        }
                    }

                    // Re-enters getStationsList, which should now find the saved code and request
                    // the stations.
                    getStationsList(position, pageSize, initCallback, rangeCallback);
                } else {
                    // An unsuccessful reply posts the error but, unlike onFailure, schedules no
                    // retry.
                    processResponseError(new ErrorMainListEvent(isFirstQuery));
                }
            }

            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
                // Logs the network failure to Crashlytics before reporting it.
                Crashlytics.logException(t);
                processResponseError(new ErrorMainListEvent(isFirstQuery));
                // Initial loads have no range callback, so only range loads go through retry.
                if (!isFirstQuery) {
                    retry(position, pageSize, rangeCallback);
                }
            }

        });
    }

    private void getStationsList(int position, int pageSize, PositionalDataSource.LoadInitialCallback<Station> initCallback, PositionalDataSource.LoadRangeCallback<Station> rangeCallback) {
        boolean isFirstQuery = initCallback != null;
        // Page index from getCurrentPage: with page size 30, position 60 requests page 2.
        int page = getCurrentPage(position, pageSize);

        // Without a stored country code, the station request waits for the IP lookup, which calls
        // back into this method.
        if (StringUtil.isBlank(Preferences.getCountryCode())) {
            getCountryCodeAsync(position, pageSize, initCallback, rangeCallback);
        } else {
            // Blank strings, a zero continent and an empty subGenres list are passed as null
            // rather than as empty values.
            ApiClient.SERVICE_API.getStations(
                    page,
                    // search
                    StringUtil.isNotBlank(filter.search) ? filter.search : null,
                    // continent
                    filter.continent > 0 ? filter.continent : null,
                    // country
                    StringUtil.isNotBlank(filter.country) ? filter.country : null,
                    // city
                    StringUtil.isNotBlank(filter.city) ? filter.city : null,
                    // subgenres
                    filter.subGenres != null && filter.subGenres.size() > 0 ? filter.subGenres : null

            ).enqueue(new Callback<ApiResponse<List<Station>>>() {

                @Override
                public void onResponse(Call<ApiResponse<List<Station>>> call, Response<ApiResponse<List<Station>>> response) {
                    // Drops replies that arrive after onDestroy, so no paging callback or event
                    // fires for a destroyed presenter.
                    if (isDestroyed) {
                        return;
                    }

                    if (isSuccessfulResponse(response)) {
                        // Delivers the page; for a first query the start position goes with it.
                        onPagingResult(response.body().data, position, initCallback, rangeCallback);

                        // Posted after every successful page, including range loads, which never
                        // posted StationsShow.
                        EventBus.getDefault().post(new ProgressListEvent.StationsHide());
                    } else {
                        processResponseError(new ErrorMainListEvent(isFirstQuery));
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<List<Station>>> call, Throwable t) {
                    if (isDestroyed) {
                        return;
                    }

                    Dog.e("getStationsList", t);

                    processResponseError(new ErrorMainListEvent(isFirstQuery));
                    if (!isFirstQuery) {
                        retry(position, pageSize, rangeCallback);
                    }
                }

            });

            // Runs right after the station request is queued, in parallel with it, and does work
            // only while inputFilters is still null.
            getFilters();
        }
    }

    private void getFilters() {
        // After onDestroy the executor is shut down, so a late ip-info answer fetches nothing.
        if (inputFilters == null && !isDestroyed) {
            // Two quick calls can both queue a task before either sets inputFilters; the inner
            // null check keeps only the first result and posts GetFiltersEvent once.
            filterExecutor.execute(() -> {
                try {
                    // execute() is synchronous and blocks filterExecutor's thread until the reply
                    // arrives.
                    Response<ApiResponse<InputFilters>> r = ApiClient.SERVICE_API.getFilters().execute();
                    if (isSuccessfulResponse(r)) {
                        if (inputFilters == null) {
                            inputFilters = r.body().data;
                            EventBus.getDefault().post(new GetFiltersEvent());
                        }
                    }
                } catch (Throwable e) {
                    // Any error is only logged; inputFilters stays null, so the next station
                    // request tries again.
                    Dog.e("getFilters", e);
                }
            });
        }
    }

    @Override
    protected void onListLoadInitial(int position, int pageSize, @NonNull PositionalDataSource.LoadInitialCallback<Station> callback) {
        // Shown only for the initial load; getStationsList hides it on success.
        EventBus.getDefault().post(new ProgressListEvent.StationsShow());
        getStationsList(position, pageSize, callback, null);
    }

    @Override
    protected void onListLoadRange(int position, int pageSize, @NonNull PositionalDataSource.LoadRangeCallback<Station> callback) {
        // Range loads pass only rangeCallback, which is what lets their failures be retried.
        getStationsList(position, pageSize, null, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the filter thread as well; the base call has already cancelled pending retries and
        // the fetch thread.
        filterExecutor.shutdown();
    }

}
