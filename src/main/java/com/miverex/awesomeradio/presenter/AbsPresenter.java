/*
 * Base for presenters that feed a PagedList. generatePagedList builds a PositionalDataSource that
 * forwards loadInitial and loadRange to the overridable onListLoadInitial and onListLoadRange
 * hooks. Those hooks are called on one background thread, and list updates go through
 * mainThreadExecutor. Subclasses answer through onPagingResult, report failures with
 * processResponseError, and may call retry. A retry made while offline is parked in the mRetry
 * fields until onConnectionChange reports a connection. onDestroy sets isDestroyed and stops the
 * handler and the fetch thread, so it must be the last call.
 */
package com.miverex.awesomeradio.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.miverex.awesomeradio.data.event.ErrorEvent;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.MainThreadExecutor;
import com.miverex.awesomeradio.util.NetworkUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AbsPresenter<T> {

    /**
     * Set by onDestroy; MainPresenter checks it in network callbacks to drop replies that arrive
     * late.
     */
    protected boolean isDestroyed;

    /**
     * Main-looper handler used only for delayed retries; retry, onConnectionChange and onDestroy
     * all clear its pending messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * A parked offline retry: retry sets all three fields together, and onConnectionChange clears
     * all three together.
     */
    protected Integer mRetryPosition;
    protected Integer mRetrySize;
    protected PositionalDataSource.LoadRangeCallback<T> mRetryRangeCallback;

    protected void processResponseError(ErrorEvent errorEvent) {
        // Overwrites any code or description already in the event with 600 and an empty string
        // before posting.
        errorEvent.errCode = 600;
        errorEvent.errDesc = "";

        EventBus.getDefault().post(errorEvent);
    }

    protected boolean isSuccessfulResponse(Response response) {
        // Fails on a non-2xx HTTP code, on a missing body, and on an ApiResponse whose own status
        // is 201 or higher; HTTP 200 carrying status 404 returns false.
        if (!response.isSuccessful()) {
            return false;
        }
        if (response.body() == null) {
            return false;
        }
        if (response.body() instanceof ApiResponse) {
            if (((ApiResponse) response.body()).status >= 201) {
                return false;
            }
        }
        return true;
    }

    protected int getCurrentPage(int position, int pageSize) {
        // Rounds position / pageSize up: with size 30, position 0 gives page 0, 30 gives 1 and 31
        // gives 2; pageSize must be nonzero.
        return (int) Math.ceil((float) position / pageSize);
    }

    protected int getPageSize() {
        // Page size used by generatePagedList; FavoritePresenter overrides it with 1000.
        return 30;
    }

    /**
     * Empty default; unless a subclass overrides it, the callback is never invoked.
     */
    protected void onListLoadInitial(int position, int pageSize, @NonNull PositionalDataSource.LoadInitialCallback<T> callback) {
    }

    protected void onListLoadRange(int position, int pageSize, @NonNull PositionalDataSource.LoadRangeCallback<T> callback) {
    }

    protected void onPagingResult(List results, int position, PositionalDataSource.LoadInitialCallback<T> initCallback, PositionalDataSource.LoadRangeCallback<T> rangeCallback) {
        // The init callback also receives the start position, while the range callback takes only
        // items; passing both would deliver the same results twice.
        if (initCallback != null) {
            initCallback.onResult(results, position);
        }
        if (rangeCallback != null) {
            rangeCallback.onResult(results);
        }
    }

    public PagedList generatePagedList() {

        // Each call builds a new data source bound to this presenter's hooks.
        PositionalDataSource<T> dataSource = new PositionalDataSource<T>() {

            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
                // Forwards the configured page size rather than requestedLoadSize, so the first
                // load asks for one page.
                onListLoadInitial(params.requestedStartPosition, params.pageSize, callback);
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
                onListLoadRange(params.startPosition, params.loadSize, callback);
            }

        };

        // With placeholders off, the list grows only as pages arrive, and the loaders need not
        // report a total count.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(getPageSize())
                .build();

        // Loads are called one at a time on singleThreadExecutor, and list updates are dispatched
        // through mainThreadExecutor.
        return new PagedList.Builder<>(dataSource, config)
                .setNotifyExecutor(mainThreadExecutor)
                .setFetchExecutor(singleThreadExecutor)
                .build();
    }

    public void retry(int position, int size, PositionalDataSource.LoadRangeCallback<T> callback) {
        if (NetworkUtil.isConnected()) {
            // Drops any earlier pending retry so only the latest runs, then reloads the same range
            // after 1000 ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> onListLoadRange(position, size, callback), 1000);
        } else {
            // Offline, so the request is stored instead; a later offline retry overwrites it, and
            // only the last one survives.
            mRetryPosition = position;
            mRetrySize = size;
            mRetryRangeCallback = callback;
        }
    }

    public void onConnectionChange(boolean isConnected) {
        if (isConnected && mRetryRangeCallback != null) {
            handler.removeCallbacksAndMessages(null);
            // Copies and clears the fields before reloading, so a retry triggered by this load can
            // park again without being wiped.
            PositionalDataSource.LoadRangeCallback<T> tempRetryRangeCallback = mRetryRangeCallback;
            int tempRetrySize = mRetrySize;
            int tempRetryPosition = mRetryPosition;

            mRetryPosition = null;
            mRetrySize = null;
            mRetryRangeCallback = null;

            onListLoadRange(tempRetryPosition, tempRetrySize, tempRetryRangeCallback);
        }
    }

    public void onDestroy() {
        // Cancels delayed retries and ends the fetch thread. Callbacks that arrive later check
        // isDestroyed.
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        singleThreadExecutor.shutdown();
    }

}
