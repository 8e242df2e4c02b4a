package com.miverex.awesomeradio.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.w_2;
import androidx.paging.f_2;
import androidx.paging.j_2;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.AsyncResult;
import com.miverex.awesomeradio.data.entity.engine.ListBottomState;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.data.repository.SongRepository;
import com.miverex.awesomeradio.util.MainThreadExecutor;

import io.reactivex.observers.a_2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Feeds a paged song list for one playlist. The page counter decides which page is requested next,
 * not the load parameters.
 */
public class PlayListActivityVM extends AbsViewModel {
    private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public final w_2 listSongInitLD = new w_2();
    public final w_2 listBottomStateLD = new w_2();

    /**
     * Volatile because retry() reads it on the caller's thread while loads replace it from other
     * threads.
     */
    private volatile Runnable mRepeatRunnable;
    private long mStation;
    private boolean mIsStationId;
    private String mPlaylist;
    private int mPage;


    public PlayListActivityVM() {
    }

    /**
     * Stores the query that every later load uses, so it is set before the returned list starts
     * loading.
     */
    public f_2 initList(long station, boolean isStationId, String playlist) {
        mStation = station;
        mIsStationId = isStationId;
        mPlaylist = playlist;

        f_2.e_2 config = new f_2.e_2.a_2()
                .b(false)
                .c(30)
                .a();

        return new f_2.c_2(new j_2() {
                    @Override
                    public void loadInitial(@NonNull j_2.d_2 params, @NonNull j_2.b_2 callback) {
                        getDataAsyncInit(callback);
                    }

                    // The requested position and size are ignored, and the next page is always
                    // mPage.
                    @Override
                    public void loadRange(@NonNull j_2.g_2 params, @NonNull j_2.e_2 callback) {
                        getDataAsyncMore(callback);
                    }
                }, config)
                .c(mainThreadExecutor)
                .b(singleThreadExecutor)
                .a();
    }

    public void retry() {
        if (mRepeatRunnable != null)
            mRepeatRunnable.run();
    }

    private void getDataAsyncInit(final j_2.b_2 callback) {
        // A fresh start resets the page and drops any pending retry, so retry() never repeats a
        // range load from before.
        mPage = 0;
        mRepeatRunnable = null;

        SongRepository.get().getStationPlaylist(mStation, mIsStationId, mPlaylist, 0).k(rl.a_2.a())
                .d(disposable -> setAsyncStatus(AsyncLoading.LIST))
                .c(() -> setAsyncStatus(AsyncLoading.NONE))
                .a(new a_2<ApiResponse<List<Song>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Song>> resp) {
                        if (resp.isSuccess()) {
                            // Incremented only on success. After the first page mPage is 1, so the
                            // first range load asks for page 1. A failed load leaves mPage
                            // unchanged, so retry requests that same page again.
                            mPage++;
                            callback.a(resp.data, 0);
                        } else {
                            // Initial failures go to listSongInitLD, while later failures only set
                            // the bottom state to ERROR.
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

    private void getDataAsyncMore(final j_2.e_2 callback) {
        // Set before the request so retry() can re-run this exact load with the same callback if
        // it fails.
        mRepeatRunnable = () -> getDataAsyncMore(callback);

        SongRepository.get().getStationPlaylist(mStation, mIsStationId, mPlaylist, mPage).k(rl.a_2.a())
                .d(disposable -> listBottomStateLD.l(new AsyncResult<>(ListBottomState.LOADING)))
                .a(new a_2<ApiResponse<List<Song>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<Song>> resp) {
                        if (resp.isSuccess()) {
                            mPage++;
                            callback.a(resp.data);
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
