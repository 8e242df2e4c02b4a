/*
 * Builds a paged song list for one station playlist, backed by a positional data source that
 * fetches pages from SongRepository. initList must run first, because it stores the station, the
 * id flag and the playlist that every later fetch reuses. The initial load always asks for page 0,
 * and each range load asks for page mPage, which grows by one per successful response. An
 * initial-load failure goes to listSongInitLD. Range loads report LOADING, IDLE or ERROR through
 * listBottomStateLD, and retry() replays the last range load.
 */
package com.miverex.awesomeradio.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.entity.engine.ListBottomState;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.data.repository.SongRepository;
import com.miverex.awesomeradio.util.MainThreadExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayListActivityVM extends AbsViewModel {
    /**
     * Paging notifications go through this main-thread executor, while singleThreadExecutor runs
     * data-source loads one at a time off the UI thread.
     */
    private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public final MutableLiveData<AsyncResult<Object>> listSongInitLD = new MutableLiveData<>();
    public final MutableLiveData<AsyncResult<ListBottomState>> listBottomStateLD = new MutableLiveData<>();

    /**
     * Volatile because range loads assign it on the fetch thread while retry() reads it from the
     * caller's thread.
     */
    private volatile Runnable mRepeatRunnable;
    private long mStation;
    private boolean mIsStationId;
    private String mPlaylist;
    /**
     * Counts successful page fetches: the initial load resets it to 0 and raises it to 1, so the
     * first range load requests page 1, the next page 2, and so on.
     */
    private int mPage;


    public PlayListActivityVM() {
    }

    /**
     * Returns a new PagedList each call, and each call overwrites the query fields shared by both
     * load paths.
     */
    public PagedList<Song> initList(long station, boolean isStationId, String playlist) {
        mStation = station;
        mIsStationId = isStationId;
        mPlaylist = playlist;

        // Placeholders are off because no total count is known. The page size of 30 is only a
        // hint, since loadRange ignores its params and the server decides how many songs a page
        // holds.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(30)
                .build();

        return new PagedList.Builder<>(new PositionalDataSource<Song>() {
                    @Override
                    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Song> callback) {
                        getDataAsyncInit(callback);
                    }

                    @Override
                    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Song> callback) {
                        getDataAsyncMore(callback);
                    }
                }, config)
                .setNotifyExecutor(mainThreadExecutor)
                .setFetchExecutor(singleThreadExecutor)
                .build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the fetch executor, so the PagedList can submit no further loads once the view
        // model is gone.
        singleThreadExecutor.shutdown();
    }

    /**
     * Does nothing until a range load has started; otherwise it reruns that load with the same
     * callback and the current mPage.
     */
    public void retry() {
        if (mRepeatRunnable != null)
            mRepeatRunnable.run();
    }

    private void getDataAsyncInit(final PositionalDataSource.LoadInitialCallback<Song> callback) {
        mPage = 0;
        // Clearing the stored runnable keeps retry() from replaying a range callback left over
        // from an earlier list.
        mRepeatRunnable = null;

        SongRepository.get().getStationPlaylist(mStation, mIsStationId, mPlaylist, 0).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .doFinally(() -> setAsyncStatus(AsyncLoading.NONE))
                .subscribe(new DisposableSingleObserver<ApiResponse<List<Song>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Song>> resp) {
                        if (resp.isSuccess()) {
                            mPage++;
                            // Reports position 0 without a total count, which fits the
                            // configuration with placeholders disabled.
                            callback.onResult(resp.data, 0);
                        } else {
                            setValueErrorLD(listSongInitLD, AsyncError.error(resp.getErrorName()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setValueErrorLD(listSongInitLD, AsyncError.CONNECTION);
                    }
                });
    }

    private void getDataAsyncMore(final PositionalDataSource.LoadRangeCallback<Song> callback) {
        mRepeatRunnable = () -> getDataAsyncMore(callback);

        SongRepository.get().getStationPlaylist(mStation, mIsStationId, mPlaylist, mPage).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> listBottomStateLD.postValue(new AsyncResult<>(ListBottomState.LOADING)))
                .subscribe(new DisposableSingleObserver<ApiResponse<List<Song>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Song>> resp) {
                        if (resp.isSuccess()) {
                            // The page advances only on success, so a retry after an error
                            // requests the same page again.
                            mPage++;
                            callback.onResult(resp.data);
                            setValueLD(listBottomStateLD, ListBottomState.IDLE);
                        } else {
                            setValueLD(listBottomStateLD, ListBottomState.ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setValueLD(listBottomStateLD, ListBottomState.ERROR);
                    }
                });
    }
}
