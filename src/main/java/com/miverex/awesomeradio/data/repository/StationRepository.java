/*
 * Central repository for radio stations, held as one eagerly built instance. getStations downloads
 * a gzip-compressed FlatBuffers station catalog when the server's sync time changes, saves the
 * inflated bytes to a file, and otherwise filters the saved file instead. filterStations picks and
 * sorts stations by the saved Filter and stores the result as the current play list that the
 * position methods step through. Favorites live in the local StationDao and are mirrored to the
 * Firebase Realtime Database under the signed-in user. Remote child events are collected in 100 ms
 * batches on a main-looper Handler before they touch the local table. Favorite writes run one at a
 * time on their own single-thread scheduler.
 */
package com.miverex.awesomeradio.data.repository;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.internal.schedulers.SingleScheduler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.db.StationDao;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStationList;
import com.miverex.awesomeradio.data.event.AddToFavoriteListEvent;
import com.miverex.awesomeradio.data.event.RemoveFromFavoriteListEvent;
import com.miverex.awesomeradio.data.event.UpdateAllFavoriteListEvent;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.data.remote.response.IpInfo;
import com.miverex.awesomeradio.data.remote.response.SyncData;
import com.miverex.awesomeradio.ui.adapter.AutoCompleteAdapter;
import com.miverex.awesomeradio.util.Dog;
import com.miverex.awesomeradio.util.FilterCountrySetter;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.holder.Quadruple;
import com.miverex.awesomeradio.util.holder.Triple;
import com.miverex.awesomeradio.util.rx.SimpleDisposableSingleObserver;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.greenrobot.eventbus.EventBus;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import io.reactivex.observers.DisposableSingleObserver;

public class StationRepository {
    /**
     * Built when the class loads, so App.getContext() and App.getDB(), which the constructor
     * calls, must be ready by the first reference to StationRepository.
     */
    private static final StationRepository instance = new StationRepository();

    /**
     * Each of the three is a separate one-thread scheduler. Favorite changes queued on the first
     * run one after another, so two inserts cannot read the same count for pos. Position lookups
     * and Firebase batch work each get their own queue.
     */
    private final Scheduler favoriteSingleScheduler = RxJavaPlugins.initSingleScheduler(SingleScheduler::new);
    private final Scheduler indexPlayStationSingleScheduler = RxJavaPlugins.initSingleScheduler(SingleScheduler::new);
    private final Scheduler fbSingleScheduler = RxJavaPlugins.initSingleScheduler(SingleScheduler::new);

    /**
     * Read once from Preferences at construction. getStations may change it in place, setFilter
     * replaces and persists it, and every filterStations call reads it.
     */
    private Filter filter = Preferences.getFilter();
    /**
     * Created on the main looper by the first connectToRealtimeDb. The batching methods use it
     * only from listeners, which are attached after it exists.
     */
    private Handler fbHandler;
    private DatabaseReference dbReference;
    private Query fbQuery;
    private ChildEventListener childEventListener;
    /**
     * Path of the inflated catalog in the app's files directory. The getStations download writes
     * it and getStationListFromFile reads it.
     */
    private String flatStationsFile;
    private IStation mCurrentPlayStation;
    /**
     * currentPlayList holds the last filterStations result in order, and currentPlayMap keys the
     * same stations by id in insertion order. The favorite pair mirrors the last
     * getAllFavoriteStations read the same way.
     */
    private List<IStation> currentPlayList;
    private int mCurrentPlayPosition;
    private List<IStation> currentFavoriteList;
    private Map<Integer, IStation> currentPlayMap;
    private Map<Integer, IStation> currentFavoriteMap;
    /**
     * Filled only once, while empty, from the current play list by getAllStationsMap.
     */
    private Map<Integer, IStation> allStationsMap;
    /**
     * Parsed catalog cached by the download path or by the first file read.
     */
    private FbStationList mFbStationList;

    private StationRepository() {
        flatStationsFile = App.getContext().getFilesDir() + File.separator + "flatStations";
        currentPlayList = new ArrayList<>();
        currentFavoriteList = new ArrayList<>();
        currentPlayMap = new LinkedHashMap<>();
        currentFavoriteMap = new LinkedHashMap<>();
        allStationsMap = new LinkedHashMap<>();
        dao = App.getDB().stationDao();
    }

    public static StationRepository get() {
        return instance;
    }

    /**
     * Ширина достигается за счет 3 логических уровней:
     * 1. База (Continent)
     * 1.1. Расширение (Country)
     * 1.1.1. Максимум/Апогей (City)
     */
    private void addStationByPriority(List<FbStation> fbStations, List<FbStation> cityStations,
                                      List<FbStation> countryStations, List<FbStation> continentStations, FbStation station) {
        // A station goes to the narrowest bucket it matches, and each wider level must match too.
        // With filter.continent 0, continentMatches is false, so every station goes to fbStations
        // even if its city matches. Example: with filter continent 2, country "a" and city "b", a
        // station with continent 2, country "A" and city "B" goes to cityStations, and the same
        // station with city "c" goes to countryStations. The country is compared by filter.country
        // text, while countryId only enables the check.
        boolean continentMatches = filter.continent > 0 && station.continent() == filter.continent;/// Match by continent
        boolean countryMatches = filter.countryId > 0 && station.country().equalsIgnoreCase(filter.country);/// Match by continent+country
        if (Objects.isNotBlank(filter.city) && station.city().equalsIgnoreCase(filter.city) && countryMatches && continentMatches) {/// Match by continent+country+city
            cityStations.add(station);
        } else if (countryMatches && continentMatches) {
            countryStations.add(station);
        } else if (continentMatches) {
            continentStations.add(station);
        } else {
            fbStations.add(station);
        }
    }

    /**
     * Builds the play list from the catalog by selecting stations with the current filter and
     * sorting them. As a side effect it stores the result in currentPlayList and currentPlayMap,
     * so getCurrentPlayList and the position lookups see the latest filter result.
     */
    private List<FbStation> filterStations(FbStationList fbStationList) {
        List<FbStation> fbStations = new ArrayList<>();
        List<FbStation> cityStations = new ArrayList<>();
        List<FbStation> countryStations = new ArrayList<>();
        List<FbStation> continentStations = new ArrayList<>();

        // The label lets the genre loop move to the next station after the first matching
        // sub-genre, so a station matching several genres is added once.
        gen:
        for (int i = 0; i < fbStationList.reposLength(); i++) {
            FbStation fbStation = fbStationList.repos(i);
            // With the filter disabled, every station goes to fbStations and the three buckets
            // stay empty, so only the sort below applies.
            if (filter.isFilterEnable()) {
                // A non-blank search replaces the location and genre rules. Only stations whose
                // title or fm contains the text are kept, and these are then bucketed by how
                // closely their location matches.
                if (Objects.isNotBlank(filter.search)) {
                    // The title and fm are matched case-insensitively.
                    String search = filter.search.trim().toLowerCase();
                    if (fbStation.title().toLowerCase().contains(search) || fbStation.fm().toLowerCase().contains(search)) {
                        addStationByPriority(fbStations, cityStations, countryStations, continentStations, fbStation);
                    }
                } else if ((filter.continent <= 0 || fbStation.continent() == filter.continent) &&
                        (filter.countryId <= 0 || fbStation.country().equalsIgnoreCase(filter.country)) &&
                        (!Objects.isNotBlank(filter.city) || fbStation.city().equalsIgnoreCase(filter.city))) {
                    // With a genre chosen, a station is kept if its genres text contains any
                    // sub-genre, ignoring case. A station matching none is dropped, and so is
                    // every station when subGenres is empty.
                    if (filter.genre > 0) {
                        String genres = fbStation.genres();
                        for (int g = 0; g < filter.subGenres.size(); g++) {
                            if (genres.toLowerCase().contains(filter.subGenres.get(g).toLowerCase())) {
                                fbStations.add(fbStation);
                                continue gen;
                            }
                        }
                    } else {
                        fbStations.add(fbStation);
                    }
                }
            } else {
                fbStations.add(fbStation);
            }
        }


        // Each bucket is sorted on its own, so the bucket order set below survives. Sort 0 orders
        // by favorite() descending, 1 by title from Z to A, and 2 by title from A to Z. Sort 3
        // orders the unbucketed stations by id descending but the buckets by favorite(). Any other
        // value keeps catalog order.
        switch (filter.sort) {
            case 0:
                Collections.sort(fbStations, (o1, o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                Collections.sort(cityStations, (o1, o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                Collections.sort(countryStations, (o1, o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                Collections.sort(continentStations, (o1, o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                break;
            case 3:
                Collections.sort(fbStations, (FbStation o1, FbStation o2) -> Integer.compare(o2.id(), o1.id()));
                Collections.sort(cityStations, (FbStation o1, FbStation o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                Collections.sort(countryStations, (FbStation o1, FbStation o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                Collections.sort(continentStations, (FbStation o1, FbStation o2) -> Integer.compare(o2.favorite(), o1.favorite()));
                break;
            case 1:
                Collections.sort(fbStations, (o1, o2) -> o2.title().compareToIgnoreCase(o1.title()));
                Collections.sort(cityStations, (o1, o2) -> o2.title().compareToIgnoreCase(o1.title()));
                Collections.sort(countryStations, (o1, o2) -> o2.title().compareToIgnoreCase(o1.title()));
                Collections.sort(continentStations, (o1, o2) -> o2.title().compareToIgnoreCase(o1.title()));
                break;
            case 2:
                Collections.sort(fbStations, (o1, o2) -> o1.title().compareToIgnoreCase(o2.title()));
                Collections.sort(cityStations, (o1, o2) -> o1.title().compareToIgnoreCase(o2.title()));
                Collections.sort(countryStations, (o1, o2) -> o1.title().compareToIgnoreCase(o2.title()));
                Collections.sort(continentStations, (o1, o2) -> o1.title().compareToIgnoreCase(o2.title()));
                break;
        }
        // Inserting each bucket at index 0, from widest to narrowest, gives the final order city,
        // country, continent, then everything else. For example, buckets city=[a], country=[b],
        // continent=[c] and rest=[d] become [a, b, c, d].
        fbStations.addAll(0, continentStations);
        fbStations.addAll(0, countryStations);
        fbStations.addAll(0, cityStations);

        // The list and map are refreshed together. Because the map keeps insertion order, its key
        // order matches the list whenever ids are unique. getIndexPlayStationByCurrentStation
        // depends on this, since it takes an index from the keys.
        currentPlayList.clear();
        currentPlayList.addAll(fbStations);

        currentPlayMap.clear();
        for (FbStation station : fbStations) {
            currentPlayMap.put(station.id(), station);
        }

        return fbStations;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Replaces and persists the filter. The change shows in the play list only at the next
     * filterStations call.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
        Preferences.setFilter(filter);
    }

    public Single<ApiResponse<SyncData>> getSyncData() {
        // Fetches sync info on io with a 10 second limit. When no sync has ever succeeded (saved
        // time 0), a failure or timeout is rethrown and fails getStations. Otherwise it becomes an
        // ApiResponse built with -1 instead of failing the zip in getStations.
        return ApiClient.SERVICE_API.getSyncData()
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(e -> {
                    e.printStackTrace();
                    if (Preferences.getSyncLastTime() == 0) {
                        throw new Exception(e);
                    }
                    return new ApiResponse<>(-1);
                });
    }

    public Single<IpInfo> getIpInfo() {
        // Makes the lookup only when no country code is saved. With a code saved, the mapper's
        // null fails the Single in RxJava. onErrorReturn then turns that, like a failed or
        // timed-out lookup, into a new IpInfo.
        return Single.fromCallable(() -> Objects.isBlank(Preferences.getCountryCode()))
                .flatMap(noCountryCode -> noCountryCode ? ApiClient.SERVICE_API.getIpInfo() : null)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(e -> new IpInfo());
    }

    public Single<Triple<List<FbStation>, InputFilters, Map<Integer, Station>>> getStations() {
        // Runs the IP lookup and the sync request in parallel and waits for both. A non-empty IP
        // result saves the country code, so later getIpInfo calls skip the request, and it may set
        // the filter's country. A successful sync yields the bundled filters stamped with the
        // server sync time; any other response yields a new, default InputFilters.
        return Single.zip(getIpInfo(), getSyncData(), (ipInfo, apiResponse) -> {
            if (ipInfo.isEmpty() == false) {
                String countryCode = ipInfo.country;
                Preferences.setCountryCode(countryCode);
                Preferences.setIpInfoData(ipInfo);
                if (filter.continent == 0 && filter.genre == 0) {//Не назначаем страну если выбран фильтр по континенту или жанру
                    FilterCountrySetter.setCountry(countryCode, filter);
                    setFilter(filter);
                }
            }
            if (apiResponse.isSuccess()) {
                InputFilters inputFilters = InputFilters.getFiltersFromAssets();
                inputFilters.syncLastTime = apiResponse.data.syncLastTime;
                return inputFilters;
            } else {
                return new InputFilters();
            }
        }).flatMap(inputFilters -> {
            // A new catalog is downloaded only when the filters are non-empty and their sync time
            // differs from the saved one. For example, saved 100 and server 120 starts a download,
            // while equal times read the saved file through getFilteredStationsFromFile.
            if (inputFilters.isEmpty() == false && Preferences.getSyncLastTime() != inputFilters.syncLastTime) {
                AutoCompleteAdapter.cleanAllRows();
                // The favorites read and the catalog download run together on io, and the combiner
                // runs once both finish.
                return Single.zip(dao.getAllRx().subscribeOn(Schedulers.io()),
                        ApiClient.SERVICE_API.getStationFile(inputFilters.syncLastTime)
                                .timeout((Preferences.getForwardServer()) ? 4 : 8, TimeUnit.SECONDS)
                                .onErrorResumeNext(e -> {
                                    Preferences.setForwardServer(true);
                                    FirebaseCrashlytics.getInstance().log(Preferences.getIpInfoData());
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    return ApiClient.SERVICE_API.getMirrorStationFile(inputFilters.syncLastTime);
                                }).subscribeOn(Schedulers.io()),
                        (List<Station> dbStations, ResponseBody responseBody) -> {
                            // Favorites keyed by id. Below, each stored favorite is refreshed from
                            // its catalog entry, and the map is returned to the caller.
                            Map<Integer, Station> favoriteMap = new HashMap<>();
                            for (Station station : dbStations) {
                                favoriteMap.put(station.id, station);
                            }
                            // The whole body is inflated into memory because the same bytes are
                            // both written to the file and parsed.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            GZIPInputStream gZIPInputStream = new GZIPInputStream(responseBody.byteStream());
                            try {
                                IOUtils.copy(gZIPInputStream, baos);
                            } finally {
                                // Also closes the response body, after a failed copy too.
                                IOUtils.closeQuietly(gZIPInputStream);
                            }

                            // wrap uses the new array without copying, so array() below returns
                            // exactly these bytes.
                            ByteBuffer byteBuffer = ByteBuffer.wrap(baos.toByteArray());
                            IOUtils.closeQuietly(baos);

                            // A failed write is logged and rethrown, which fails getStations
                            // before the sync time is saved, so the next call downloads again.
                            try {
                                FileUtils.writeByteArrayToFile(new File(flatStationsFile), byteBuffer.array());
                            } catch (Exception e) {
                                Dog.e("IOUtils.write", e);
                                throw e;
                            }

                            // Saved only after the file is written, so the saved sync time always
                            // describes the file on disk.
                            Preferences.setSyncLastTime(inputFilters.syncLastTime);
                            Preferences.setInputFilters(inputFilters);


                            // Parsed from the same buffer that was just written.
                            FbStationList fbStationList = FbStationList.getRootAsFbStationList(byteBuffer);
                            for (int i = 0; i < fbStationList.reposLength(); i++) {
                                FbStation fbStation = fbStationList.repos(i);
                                int currentStationId = fbStation.id();
                                // Favorites found in the catalog are refreshed in place. Favorites
                                // missing from it keep their stored fields.
                                Station favoriteStation = favoriteMap.containsKey(currentStationId) ? favoriteMap.get(currentStationId) : null;
                                if (favoriteStation != null) {
                                    //Обновляемся данными из файла
                                    favoriteStation.replaceFieldsFromFlat(fbStation);
                                }
                            }
                            // Writes back every favorite with its pos unchanged. The event and the
                            // Realtime Database push happen only when the list is not blank, and
                            // the push does nothing until connectToRealtimeDb has run.
                            dao.insertAll(dbStations.toArray(new Station[dbStations.size()])); //Save pos favorite stations
                            if (Objects.isNotBlank(dbStations)) {
                                EventBus.getDefault().post(new UpdateAllFavoriteListEvent());
                                saveToRealTimeDb(dbStations);
                            }
                            // Cached so later file-based filtering reuses it without reading the
                            // disk.
                            mFbStationList = fbStationList;
                            // Filtering also refreshes currentPlayList. favoriteMap holds the
                            // Station objects refreshed above.
                            return new Triple<>(filterStations(fbStationList), Preferences.getInputFilters(), favoriteMap);
                        }).subscribeOn(Schedulers.io());
            } else {
                return getFilteredStationsFromFile();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Hands one batch to the worker and empties the shared list. Events arriving afterwards start
     * a new batch instead of being handled twice.
     */
    private List<Station> copyWithCleanArray(List<Station> tempStations) {
        ArrayList<Station> dbStations = new ArrayList<>(tempStations);
        tempStations.clear();
        return dbStations;
    }

    private void applyDeleteWithDelay(List<Station> deletedStations, DataSnapshot snapshot) {
        Station station = snapshot.getValue(Station.class);
        deletedStations.add(station);
        // Every remove cancels the pending remove batch (its list is the token) and restarts a
        // 100 ms timer. A batch runs only after 100 ms without removes, on the main looper, and its
        // database work then moves to fbSingleScheduler.
        fbHandler.removeCallbacksAndMessages(deletedStations);
        // Events arriving in a burst are collected and handled together
        fbHandler.postAtTime(() -> {
            List<Station> dbStations = copyWithCleanArray(deletedStations);
            Single.fromCallable(() -> {
                dao.delete(dbStations.toArray(new Station[dbStations.size()]));
                EventBus.getDefault().post(new RemoveFromFavoriteListEvent(dbStations));
                EventBus.getDefault().post(new UpdateAllFavoriteListEvent());
                return true;
            }).subscribeOn(fbSingleScheduler).subscribe(new SimpleDisposableSingleObserver<>());
        }, deletedStations, SystemClock.uptimeMillis() + 100);
    }

    /**
     * Uses the same 100 ms batching as applyDeleteWithDelay, but with the changed list as its own
     * token, so change batches and delete batches never cancel each other.
     */
    private void applyChangesWithDelay(List<Station> changedStations, DataSnapshot snapshot) {
        Station station = snapshot.getValue(Station.class);
        changedStations.add(station);
        fbHandler.removeCallbacksAndMessages(changedStations);
        // Events arriving in a burst are collected and handled together
        fbHandler.postAtTime(() -> {
            List<Station> dbStations = copyWithCleanArray(changedStations);
            Single.fromCallable(() -> {
                List<Station> tempStations = new ArrayList<>();
                // Compares each incoming station with the stored favorite of the same id. Only new
                // ids, or stations whose equals differs, are written and announced, so entries
                // that arrive unchanged cause no insert and no event.
                List<Station> favoriteStations = dao.getAll();
                Map<Integer, Station> favoriteStationsMap = new HashMap<>();
                for (int i = 0; i < favoriteStations.size(); i++) {
                    Station s = favoriteStations.get(i);
                    favoriteStationsMap.put(s.id, s);
                }
                for (int i = 0; i < dbStations.size(); i++) {
                    Station dbStation = dbStations.get(i);
                    if (favoriteStationsMap.containsKey(dbStation.id)) {
                        Station favStation = favoriteStationsMap.get(dbStation.id);
                        if (dbStation.equals(favStation) == false) {
                            tempStations.add(dbStation);
                        }
                    } else {
                        tempStations.add(dbStation);
                    }
                }
                if (tempStations.size() > 0) {
                    dao.insertAll(tempStations.toArray(new Station[tempStations.size()]));
                    EventBus.getDefault().post(new AddToFavoriteListEvent(tempStations));
                    EventBus.getDefault().post(new UpdateAllFavoriteListEvent());
                }
                return true;
            }).subscribeOn(fbSingleScheduler).subscribe(new SimpleDisposableSingleObserver<>());
        }, changedStations, SystemClock.uptimeMillis() + 100);
    }

    /**
     * Attaches this repository's child listener to fbQuery and removes the previous one first, so
     * repeated connects never stack listeners. It needs fbQuery set, which connectToRealtimeDb
     * does first. Each call creates fresh batch lists, which also serve as the Handler tokens.
     * Added, changed and moved children are all treated as upserts, and removed children as
     * deletes.
     */
    private void initFbListener() {
        List<Station> fbStationsChanged = Collections.synchronizedList(new ArrayList<>());
        List<Station> fbStationsDeleted = Collections.synchronizedList(new ArrayList<>());
        if (childEventListener != null) {
            fbQuery.removeEventListener(childEventListener);
        }
        fbQuery.addChildEventListener(childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                applyChangesWithDelay(fbStationsChanged, snapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
                applyChangesWithDelay(fbStationsChanged, snapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                applyDeleteWithDelay(fbStationsDeleted, snapshot);
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
                applyChangesWithDelay(fbStationsChanged, snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public void cleanRealTimeDb() {
        if (dbReference != null) {
            disconnectFromRealtimeDb();
            // With dbReference cleared, saveToRealTimeDb and deleteToRealTimeDb do nothing, and
            // the next connect performs a deep load on the then signed-in user's query.
            dbReference = null;
            fbQuery = null;
        }
    }

    /**
     * Acts only for a signed-in user. The first connect after construction or cleanRealTimeDb
     * builds a reference under "user-stations" and the user's uid, ordered by pos, uploads all
     * local favorites, and only then listens. Later connects reuse the reference and query and
     * just reattach the listener.
     */
    public void connectToRealtimeDb() {
        FirebaseUser fbUser = FirebaseAuth.getInstance().getCurrentUser();
        if (fbUser != null) {
            if (fbHandler == null) {
                fbHandler = new Handler(Looper.getMainLooper());
            }
            DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
            boolean deepLoad = dbReference == null;
            dbReference = dbReference != null ? dbReference : rootRef
                    .child("user-stations")
                    .child(fbUser.getUid());
            fbQuery = fbQuery != null ? fbQuery : dbReference.orderByChild("pos");

            // Uploading comes first, then listening. The listener's initial added events for
            // existing children are then compared against the local favorites in
            // applyChangesWithDelay.
            if (deepLoad) {
                dao.getAllRx()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<List<Station>>() {
                            @Override
                            public void onSuccess(@NonNull List<Station> stations) {
                                saveToRealTimeDb(stations);
                                initFbListener();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }
                        });
            } else {
                initFbListener();
            }
        }
    }

    /**
     * Writes each station under its id, replacing that node. Does nothing until
     * connectToRealtimeDb has set dbReference.
     */
    public void saveToRealTimeDb(List<Station> stations) {
        if (dbReference != null) {
            for (Station station : stations) {
                dbReference.child(String.valueOf(station.id)).setValue(station);
            }
        }
    }

    public void deleteToRealTimeDb(Station station) {
        if (dbReference != null) {
            // Setting null deletes the station's node.
            dbReference.child(String.valueOf(station.id)).setValue(null);
        }
    }

    /**
     * Stops remote updates but keeps dbReference and fbQuery. Writes still reach the database, and
     * the next connect skips the deep load.
     */
    public void disconnectFromRealtimeDb() {
        if (fbQuery != null) {
            fbQuery.removeEventListener(childEventListener);
        }
    }

    /**
     * Appends a favorite with pos equal to the current count, so with three favorites at 0 to 2
     * the new one gets 3. After the insert, the whole favorite table is pushed to the Realtime
     * Database, and the result is the stored row read back by id. The count and the insert run on
     * favoriteSingleScheduler, so they never interleave with other work on that scheduler.
     */
    public Single<Station> insertStationInFavorite(IStation iStation) {
        return Single.fromCallable(() -> {
            // A non-Station, such as a catalog FbStation, is turned into a Station with buildFrom.
            Station station = iStation instanceof Station ? (Station) iStation : Station.buildFrom(iStation);
            station.pos = dao.getCount();
            return station;
        }).flatMap(station -> {
            dao.insertAll(station);
            saveToRealTimeDb(dao.getAll());
            return dao.findByIdWithRx(iStation.id());
        }).subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Uses the current station when its id matches. Otherwise it looks the id up in
     * allStationsMap, which getAllStationsMap fills once, while empty, from the current play list;
     * later filter results are not added to it.
     */
    public Single<Station> insertStationInFavoriteById(int id) {
        //Проверяем на текущей станции
        if (mCurrentPlayStation != null && mCurrentPlayStation.id() == id) {
            return insertStationInFavorite(mCurrentPlayStation);
        }
        //Проверяем на всех доступных станциях
        return getAllStationsMap()
                .flatMap(stationsMap -> {
                    IStation station = stationsMap.get(id);
                    if (station != null) {
                        return insertStationInFavorite(station);
                    } else {
                        return null;
                    }
                })
                .subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Unlike insertStationInFavorite, it keeps an existing pos and appends at the end only when
     * pos is null.
     */
    public Single<Station> insertLocalStationInFavorite(Station station) {
        return Single.fromCallable(() -> {
            if (station.pos == null) {
                station.pos = dao.getCount();
            }
            return station;
        }).flatMap(prepStation -> {
            dao.insertAll(prepStation);
            saveToRealTimeDb(dao.getAll());
            return dao.findByIdWithRx(station.id());
        }).subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Deletes the favorite, renumbers the remaining ones, and removes only the deleted station's
     * node from the Realtime Database.
     */
    public Single<Station> deleteStationFromFavorite(IStation iStation) {
        return Single.fromCallable(() -> {
                    Station station = dao.findById(iStation.id());
                    dao.delete(station);
                    rebuildPosDb();
                    deleteToRealTimeDb(station);
                    return station;
                }
        ).subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Same steps as deleteStationFromFavorite, but looks the row up by id alone.
     */
    public Single<Station> deleteStationFromFavoriteById(int id) {
        return Single.fromCallable(() -> {
                    Station station = dao.findById(id);
                    dao.delete(station);
                    rebuildPosDb();
                    deleteToRealTimeDb(station);
                    return station;
                }
        ).subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Runs the DAO lookup synchronously on the calling thread.
     */
    public boolean isStationInFavorite(int id) {
        return dao.findById(id) != null;
    }

    /**
     * Renumbers favorites from 0 to n-1 in the order dao.getAll returns them, closing the gap a
     * delete leaves. For example, positions 0, 1 and 2 with 1 deleted become 0 and 1.
     */
    private void rebuildPosDb() {
        List<Station> stations = dao.getAll();
        for (int i = 0; i < stations.size(); i++) {
            stations.get(i).pos = i;
        }
        dao.insertAll(stations.toArray(new Station[stations.size()]));
    }

    /**
     * Replaces the whole favorite table with the given order. It runs deleteAll first, then gives
     * each item a pos equal to its index and writes it locally and to the Realtime Database. Every
     * element must be a Station, because each one is cast, and the passed objects' pos fields are
     * changed. The result reads the table again, which also refreshes the cached favorite list and
     * map.
     */
    public Single<List<Station>> saveSortedFavorites(List<IStation> iStations) {
        return dao.deleteAll()
                .flatMap(count -> {
                    List<Station> stations = new ArrayList<>(iStations.size());
                    for (int i = 0; i < iStations.size(); i++) {
                        Station currentStation = (Station) iStations.get(i);
                        currentStation.pos = i;
                        stations.add(currentStation);
                    }
                    dao.insertAll(stations.toArray(new Station[stations.size()]));
                    saveToRealTimeDb(stations);
                    return getAllFavoriteStations();
                }).subscribeOn(favoriteSingleScheduler);
    }

    public Single<List<Station>> getAllFavoriteStations() {
        // Reads all favorites and, as a side effect, replaces currentFavoriteList and
        // currentFavoriteMap, keeping the DAO order in both; the position lookups read them.
        return dao.getAllRx()
                .map(stations -> {
                    currentFavoriteList.clear();
                    currentFavoriteList.addAll(stations);

                    currentFavoriteMap.clear();
                    for (Station station : stations) {
                        currentFavoriteMap.put(station.id(), station);
                    }
                    return stations;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the cached catalog, or reads the file once and caches it. It has no scheduler of its
     * own, so it runs wherever it is subscribed.
     */
    private Single<FbStationList> getFbStationListFromFile() {
        return Single.fromCallable(() -> {
            if (mFbStationList != null) {
                return mFbStationList;
            }
            return mFbStationList = getStationListFromFile();
        });
    }

    /**
     * FileUtils throws an IOException if the file has never been written, for example before the
     * first successful download.
     */
    public FbStationList getStationListFromFile() throws IOException {
        return FbStationList.getRootAsFbStationList(ByteBuffer.wrap(FileUtils.readFileToByteArray(new File(flatStationsFile))));
    }

    /**
     * Filters the saved catalog and reads favorites in parallel, returning the same Triple shape
     * as the download path of getStations.
     */
    public Single<Triple<List<FbStation>, InputFilters, Map<Integer, Station>>> getFilteredStationsFromFile() {
        return Single.zip(dao.getAllRx().subscribeOn(Schedulers.io()),
                getFbStationListFromFile()
                        .map(fbStationList -> filterStations(fbStationList))
                        .subscribeOn(Schedulers.io()),
                ((dbStations, fbFilteredList) -> {
                    Map<Integer, Station> favoriteMap = new HashMap<>();
                    for (Station station : dbStations) {
                        favoriteMap.put(station.id, station);
                    }
                    return new Triple<>(fbFilteredList, Preferences.getInputFilters(), favoriteMap);
                }));
    }

    /**
     * When currentPlayList has entries, returns that live list itself. Otherwise it filters the
     * saved file, which also fills currentPlayList, and returns a new list.
     */
    public Single<List<IStation>> getCurrentPlayList() {
        if (Objects.isBlank(currentPlayList)) {
            return getFilteredStationsFromFile().map(triple -> new ArrayList<>(triple.first));
        }
        return Single.just(currentPlayList);
    }

    /**
     * Follows the same pattern for favorites: the live list when it has entries, otherwise a fresh
     * read that also fills the cache.
     */
    public Single<List<IStation>> getCurrentFavoriteList() {
        if (Objects.isBlank(currentFavoriteList)) {
            return getAllFavoriteStations().map(stations -> new ArrayList<>(stations));
        }
        return Single.just(currentFavoriteList);
    }

    /**
     * After the first fill, it returns the same map without looking at the list again.
     */
    private Single<Map<Integer, IStation>> getAllStationsMap() {
        return getCurrentPlayList()
                .map(allStations -> {
                    if (allStationsMap.size() == 0) {
                        for (IStation station : allStations) {
                            allStationsMap.put(station.id(), station);
                        }
                    }
                    return allStationsMap;
                });
    }

    /**
     * An FbStation current station is looked up in the filtered list, anything else in favorites,
     * using the id order of the matching map. If the station is not found, the position resets to
     * 0 and both flags are false. Otherwise the index is saved. For the filtered list the flags
     * say whether a next and a previous entry exist, so index 4 of 5 gives false and true;
     * favorites always report true because they wrap.
     */
    public Single<Quadruple<IStation, Boolean, Boolean, Integer>> getIndexPlayStationByCurrentStation() {
        return Single.fromCallable(() -> getCurrentPlayIStation() == null ?
                null :
                getCurrentPlayIStation() instanceof FbStation)
                .flatMap(isFbStation -> isFbStation ? getCurrentPlayList().map(list -> new Pair<>(list, true)) : getCurrentFavoriteList().map(list -> new Pair<>(list, false)))
                .map(pair -> {
                    boolean isFbList = pair.second;
                    List<IStation> currentList = pair.first;
                    List<Integer> stationsIds = new ArrayList<>(isFbList ? currentPlayMap.keySet() : currentFavoriteMap.keySet());
                    int targetStationPos = stationsIds.indexOf(getCurrentPlayIStation().id());
                    if (targetStationPos < 0) {
                        mCurrentPlayPosition = 0;
                        Preferences.saveLastPlayingStationPos(0);
                        return new Quadruple<>(getCurrentPlayIStation(), false, false, mCurrentPlayPosition);
                    } else {
                        mCurrentPlayPosition = targetStationPos;
                        Preferences.saveLastPlayingStationPos(targetStationPos);

                        boolean notReachEnd = isFbList ? Objects.indexExists(currentList, targetStationPos + 1) : true;
                        boolean notReachStart = isFbList ? Objects.indexExists(currentList, targetStationPos - 1) : true;

                        return new Quadruple<>(getCurrentPlayIStation(),
                                notReachEnd,
                                notReachStart,
                                mCurrentPlayPosition);
                    }
                }).subscribeOn(favoriteSingleScheduler);
    }

    /**
     * Selects the station at nextPos in the filtered or the favorite list. It returns the station,
     * has-next, has-previous and the resulting position.
     */
    public Single<Quadruple<IStation, Boolean, Boolean, Integer>> getIndexPlayStation(int nextPos, int stationType) {
        return Single.fromCallable(() -> {
                    // TYPE_FILTER forces the filtered list and TYPE_FAVORITE forces the favorites.
                    // Any other value follows the current station's type, and a null station
                    // counts as filtered.
                    if (stationType == IStation.TYPE_FILTER) {
                        return true;
                    } else if (stationType == IStation.TYPE_FAVORITE) {
                        return false;
                    } else {
                        return getCurrentPlayIStation() != null && getCurrentPlayIStation() instanceof FbStation == false ?
                                false :
                                true;
                    }
                }).flatMap(isFilterList -> isFilterList ?
                        getCurrentPlayList().map(list -> new Pair<>(list, true)) :
                        getCurrentFavoriteList().map(list -> new Pair<>(list, false)))
                .map(pair -> {
                    boolean isFbList = pair.second;
                    List<IStation> stations = pair.first;
                    int pos = nextPos;
                    // The favorite list wraps around at both ends
                    if (isFbList == false) {
                        if (pos < 0) {
                            pos = stations.size() - 1;
                        } else if (pos >= stations.size()) {
                            pos = 0;
                        }
                    }

                    // On the filtered list, an out-of-range pos returns a null station and leaves
                    // the current station and position unchanged, but the flags are still computed
                    // from pos.
                    IStation targetStation = null;
                    if (Objects.indexExists(stations, pos)) {
                        targetStation = stations.get(mCurrentPlayPosition = pos);

                        // Station entries go through Station.buildFrom before they become the
                        // current station; catalog entries are used as they are.
                        IStation finalTargetStation = targetStation instanceof Station ? Station.buildFrom(targetStation) : targetStation;
                        mCurrentPlayStation = finalTargetStation;
                        // Captured so the background save stores this call's position even if a
                        // later call changes mCurrentPlayPosition first.
                        int savedPos = mCurrentPlayPosition;
                        // Saved on the computation scheduler without waiting. The position is
                        // saved only when saveLastPlayingStation returns true.
                        Completable.fromCallable(() -> {
                            if (Preferences.saveLastPlayingStation(finalTargetStation)) {
                                Preferences.saveLastPlayingStationPos(savedPos);
                            }
                            return new Object();
                        }).subscribeOn(Schedulers.computation()).subscribe();
                    }
                    // For the filtered list, pos 0 in a list of 3 gives next true and previous
                    // false.
                    return new Quadruple<>(targetStation,
                            isFbList == false ? true : Objects.indexExists(stations, pos + 1),
                            isFbList == true ? Objects.indexExists(stations, pos - 1) : true,
                            mCurrentPlayPosition);
                })
                .subscribeOn(indexPlayStationSingleScheduler);

    }

    public Single<Quadruple<IStation, Boolean, Boolean, Integer>> getCurrentPlayStation() {
        // Station type 0 lets the current station's type choose the list.
        return getIndexPlayStation(getCurrentPlayIStationPos(), 0);
    }

    public Single<Quadruple<IStation, Boolean, Boolean, Integer>> getNextPlayStation(boolean goNext) {
        // Stepping past either end wraps on favorites; on the filtered list it yields a null
        // station.
        return getIndexPlayStation(
                goNext ? getCurrentPlayIStationPos() + 1 : getCurrentPlayIStationPos() - 1,
                0);
    }

    public int getCurrentPlayIStationPos() {
        // A position of 0 or less counts as unset and is replaced by the saved position.
        if (mCurrentPlayPosition <= 0) {
            mCurrentPlayPosition = Preferences.getLastPlayingStationPos();
        }
        return mCurrentPlayPosition;
    }

    @Nullable
    public IStation getCurrentPlayIStation() {
        // Loads the last played station from Preferences while none is held; the result may still
        // be null.
        if (mCurrentPlayStation == null) {
            mCurrentPlayStation = Preferences.getLastPlayingStation();
        }
        return mCurrentPlayStation;
    }

    /**
     * Assigned in the constructor. With no initializer of its own, it keeps that value even though
     * it is declared after the constructor.
     */
    private StationDao dao;

    public void switchToFilterPlayStation() {
        // Acts only while a favorite is playing. It clears the current station and position and
        // persists the null station, saving the position only when that save returns true. While
        // the current station stays null, getIndexPlayStation with type 0 uses the filtered list.
        if (getCurrentPlayIStation() != null && getCurrentPlayIStation() instanceof Station) {
            mCurrentPlayPosition = 0;
            mCurrentPlayStation = null;
            if (Preferences.saveLastPlayingStation(mCurrentPlayStation)) {
                Preferences.saveLastPlayingStationPos(mCurrentPlayPosition);
            }
        }
    }

    public void switchToFavoritePlayStation() {
        // Acts only when no station, or a catalog station, is current.
        if (getCurrentPlayIStation() == null || getCurrentPlayIStation() instanceof FbStation) {
            mCurrentPlayPosition = 0;
            // A blank Station is never an FbStation, so getIndexPlayStation with station type 0
            // then reads the favorite list. Nothing is persisted here.
            mCurrentPlayStation = new Station();
        }
    }
}
