/*
 * Shows the paged station list and reloads it from the search box, pull-to-refresh, the filter
 * screen and EventBus messages. Every reload goes through initPaging, which submits a fresh paged
 * list that the presenter builds from its current filter. The filter is read from Preferences when
 * the view is created and saved back in onStop. SearchQueryListener and FilterActivity both change
 * it before a reload. Presenter progress and error events arrive on the main thread and turn the
 * refresh spinner on or off, or show a retry snackbar.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.event.ErrorMainListEvent;
import com.miverex.awesomeradio.data.event.GetFiltersEvent;
import com.miverex.awesomeradio.data.event.NetworkChangeEvent;
import com.miverex.awesomeradio.data.event.ProgressListEvent;
import com.miverex.awesomeradio.data.event.UpdateStationListEvent;
import com.miverex.awesomeradio.databinding.FragmentMainBinding;
import com.miverex.awesomeradio.presenter.MainPresenter;
import com.miverex.awesomeradio.ui.FilterActivity;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;
import com.miverex.awesomeradio.util.Keyboard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends AbsFragment {
    /**
     * Request code for FilterActivity, matched in onActivityResult.
     */
    public static final int REQUEST_FILTER = 100;

    /**
     * Created once in the constructor, so it outlives view recreation. SearchQueryListener reads
     * and writes its filter directly.
     */
    MainPresenter mMainPresenter;

    /**
     * Main-thread handler shared with SearchQueryListener for the search delay. mSearchAction
     * holds the pending reload so a later keystroke can cancel it.
     */
    Handler mHandler;
    Runnable mSearchAction;

    private StationAdapter mStationAdapter;
    private FragmentMainBinding mBind;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar(R.string.title_main);
    }

    public MainFragment() {
        setHasOptionsMenu(true);

        mMainPresenter = new MainPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy, so subscription spans the fragment's lifetime
        // rather than the view's.
        EventBus.getDefault().register(this);

        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Persists the filter, including any search term, so the next onCreateView starts from it.
        Preferences.setFilter(mMainPresenter.filter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The filter button is shown only once the presenter has its filter options.
        // GetFiltersEvent shows it if they arrive later.
        if(mMainPresenter.inputFilters != null) {
            mBind.fab.show();
        } else {
            mBind.fab.hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) item.getActionView();

        searchView.setQueryHint(getString(R.string.hint_search));
        searchView.setOnSearchClickListener(v -> {
        });

        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search box drops the term and reloads the list without it.
                mMainPresenter.filter.search = "";
                initPaging();

                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView, item));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);

        mStationAdapter = new StationAdapter(getActivity());

        mBind.refresh.setOnRefreshListener(() -> initPaging());

        mBind.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBind.list.setAdapter(mStationAdapter);
        // No item animator, so notifyDataSetChanged refreshes redraw rows without change
        // animations.
        mBind.list.setItemAnimator(null);

        // Must run before the delayed initPaging below, which builds its list from this filter.
        mMainPresenter.filter = Preferences.getFilter();

        mBind.fab.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra(FilterActivity.EXTRA_FILTER, mMainPresenter.filter);
            intent.putExtra("extra_filters", mMainPresenter.inputFilters);
            startActivityForResult(intent, REQUEST_FILTER);
        });

        mBind.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any drag or fling hides the soft keyboard, for example after typing a search.
                if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                    Keyboard.hideSoftKeyboard(getActivity());
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The first load is posted 150 ms later on the main thread rather than run inline.
        new Handler(Looper.getMainLooper()).postDelayed(() -> initPaging(), 150);

        return mBind.getRoot();
    }

    final void initPaging() {
        // Removes any error snackbar left by an earlier failed load before the new list starts.
        hideSnackBar();

        mStationAdapter.submitList(mMainPresenter.generatePagedList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkChangeEvent event) {
        mMainPresenter.onConnectionChange(event.isConnected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetFiltersEvent event) {
        mBind.fab.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorMainListEvent event) {
        mBind.refresh.setRefreshing(false);

        // Only a failure of the first query shows the error, with an action that reruns the whole
        // load. Later failures just stop the spinner.
        if(event.isFirstQuery) {
            processErrorWithAction(mBind.getRoot(), event, view -> initPaging());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressListEvent.StationsShow event) {
        mBind.refresh.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressListEvent.StationsHide event) {
        mBind.refresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStationListEvent event) {
        mStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        mMainPresenter.onDestroy();

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Redraws the current rows without loading new data, the same as UpdateStationListEvent does.
     */
    public void updateAdapter() {
        mStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILTER: {
                    Filter filter = data.getParcelableExtra(FilterActivity.EXTRA_FILTER);
                    // Reloads only when the returned filter differs by equals, so confirming
                    // unchanged filters keeps the current list.
                    if(!filter.equals(mMainPresenter.filter)) {
                        mMainPresenter.filter = filter;
                        initPaging();
                    }
                }
            }
        }
    }
}
