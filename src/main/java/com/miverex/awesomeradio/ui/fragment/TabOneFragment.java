/*
 * Shows stations as a grid with search, filtering, favorites and a mini player, drawing whatever
 * the view model delivers through LiveData. onCreate registers the observers and onCreateView
 * builds mBind and mStationAdapter, which the observers use; lifecycle-bound observers fire only
 * once the fragment is started, after the views exist. User actions change the view model's Filter
 * or call its methods, and the results come back through those observers. Search and filter
 * changes reload through getLocalDataWithFilterAsync, while lazyLoad and pull-to-refresh call
 * getDataAsync. Scrolling to the playing station happens at once, or is deferred through
 * needScrollToPlayingPosition until list data arrives.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.databinding.FragmentMainBinding;
import com.miverex.awesomeradio.ui.FilterActivity;
import com.miverex.awesomeradio.ui.PlaylistActivity;
import com.miverex.awesomeradio.ui.adapter.RecyclerHeadersDecoration;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.ui.component.Dialogs;
import com.miverex.awesomeradio.ui.component.ToolbarSearchView;
import com.miverex.awesomeradio.util.Anims;
import com.miverex.awesomeradio.ui.adapter.AutoCompleteAdapter;
import com.miverex.awesomeradio.util.Keyboard;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Screen;
import com.miverex.awesomeradio.util.Util;
import com.miverex.awesomeradio.viewmodel.TabOneFragmentVM;

import java.util.ArrayList;

public class TabOneFragment extends AbsFragment<TabOneFragmentVM> {
    /**
     * Request code that onActivityResult matches to pick out the FilterActivity result.
     */
    private static final int REQUEST_FILTER = 100;
    private FragmentMainBinding mBind;
    private InputFilters mInputFilters;
    private StationAdapter mStationAdapter;
    /**
     * Set when scrollToPlayingPosition runs before the list has items. The listStationLD observer
     * clears it and scrolls once data arrives.
     */
    private boolean needScrollToPlayingPosition = false;

    /**
     * Writes the query into the current filter, refreshes the search chip and reloads local data.
     * An empty string is passed to clear the search.
     */
    private void afterSearchTextChanged(String text){
        mViewModel.getFilter().search = text;
        // Passes the mutated filter back through setFilter, so whatever setFilter does on a change
        // also runs for a search edit.
        mViewModel.setFilter(mViewModel.getFilter());
        checkSubToolbarSearch();
        mViewModel.getLocalDataWithFilterAsync();
    }

    /**
     * A non-blank search shows the chip with its text, scaled and faded in. Otherwise the chip is
     * animated to zero and set to GONE only when that animation ends.
     */
    private void checkSubToolbarSearch(){
        mBind.subToolbar.search.setText(mViewModel.getFilter().search);
        if (Objects.isNotBlank(mViewModel.getFilter().search)){
            mBind.subToolbar.searchContainer.setVisibility(View.VISIBLE);
            // animate() returns the same animator for the view. Clearing the listener drops any
            // hide listener left by an earlier collapse, so a quick show after a hide is not
            // turned back to GONE.
            mBind.subToolbar.searchContainer.animate().scaleY(1).alpha(1).setDuration(300).setListener(null).start();
        } else {
            ViewPropertyAnimator anim = mBind.subToolbar.searchContainer.animate().scaleY(0).alpha(0).setDuration(300);
            anim.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mBind.subToolbar.searchContainer.setVisibility(View.GONE);
                }
            });
            anim.start();
        }
    }

    private void initToolbar(){
        mBind.toolbar.bar.setTitle(R.string.title_main);
        mBind.toolbar.bar.inflateMenu(R.menu.menu_main);
        MenuItem searchMenuItem = mBind.toolbar.bar.getMenu().findItem(R.id.action_search);
        ToolbarSearchView searchView = (ToolbarSearchView) searchMenuItem.getActionView();
        searchView.setText(mViewModel.getFilter().search);
        checkSubToolbarSearch();
        // A submitted query is applied and the search action collapsed.
        searchView.setOnQueryTextChange(query -> {
            afterSearchTextChanged(query);
            searchMenuItem.collapseActionView();
        });
        // While the search field has focus the bottom navigation is hidden through Anims with 48,
        // and it is shown again when focus leaves.
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus){
                Anims.hideViewByHeight(mAbsActivity.mBind.bottomNavigation, 48);
            } else {
                Anims.showViewByHeight(mAbsActivity.mBind.bottomNavigation, 48);
            }
        });
        searchView.setSuggestionsAdapter(AutoCompleteAdapter.create(searchView));
        // Tapping the chip clears the search, empties the field and collapses the action.
        mBind.subToolbar.searchContainer.setOnClickListener(v -> {
            afterSearchTextChanged("");
            searchView.clean();
            searchMenuItem.collapseActionView();
        });
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the expand or collapse go ahead.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // clear the search filter when the search view is closed with an empty query
                if (searchView.isEmptyQuery() && Objects.isNotBlank(mViewModel.getFilter().search)){
                    afterSearchTextChanged("");
                }
                return true;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        mViewModel.getDataAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER){
            Filter filter = data.getParcelableExtra(FilterActivity.EXTRA_FILTER);
            // Reloads only when the returned filter differs from the current one, as judged by
            // Filter.equals.
            if (!filter.equals(mViewModel.getFilter())){
                mViewModel.setFilter(filter);
                mViewModel.getLocalDataWithFilterAsync();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ((GridLayoutManager) mBind.list.getLayoutManager()).setSpanCount(Util.calculateListSpanCount());
        mStationAdapter.notifyDataSetChanged();
        mBind.player.setBias();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Results come as a pair of the station list and the favorites. The list is copied into a
        // new ArrayList before the adapter gets it, and the empty view is shown when it is blank.
        // Errors offer an action that retries getDataAsync.
        mViewModel.listStationLD.observe(this, new AsyncResultObserver<>(stationsAndFavorites -> {
            mStationAdapter.setStationsAndFavorites(new ArrayList<>(stationsAndFavorites.first), stationsAndFavorites.second);
            setVisibility(mBind.empty, Objects.isBlank(stationsAndFavorites.first));

            // Deferred scroll requested by scrollToPlayingPosition. The flag is cleared first so
            // it runs once. It scrolls only when the playing item is an FbStation, and any
            // exception is swallowed.
            if (needScrollToPlayingPosition){
                needScrollToPlayingPosition = false;
                try {
                    if (StationRepository.get().getCurrentPlayIStation() instanceof FbStation) {
                        mBind.list.getLayoutManager().scrollToPosition(StationRepository.get().getCurrentPlayIStationPos());
                    }
                }catch (Exception e){}
            }
        }, e -> processErrorWithAction(e, v -> mViewModel.getDataAsync())));

        // The filter FAB is shown only once filter options have loaded, because its click passes
        // mInputFilters to FilterActivity; it is hidden on error.
        mViewModel.inputFiltersLD.observe(this, new AsyncResultObserver<>(inputFilters -> {
            this.mInputFilters = inputFilters;
            mBind.fab.show();
        }, e->{
            mBind.fab.hide();
        }));

        mViewModel.addToFavoriteLD.observe(this, new AsyncResultObserver<>(station -> {
            mStationAdapter.addToFavorite(station);
        }));

        mViewModel.removeFromFavoriteLD.observe(this, new AsyncResultObserver<>(station -> {
            mStationAdapter.removeFromFavoriteMap(station);
        }));

        mViewModel.addToFavoriteListLD.observe(this, new AsyncResultObserver<>(stations -> {
            mStationAdapter.addToFavorite(stations);
        }));

        mViewModel.removeFromFavoriteListLD.observe(this, new AsyncResultObserver<>(stations -> {
            mStationAdapter.removeFromFavoriteMap(stations);
        }));

        // Any player state change refreshes the mini player, the toolbar and the adapter's playing
        // highlight.
        mViewModel.playerStateChangedLD.observe(this, new AsyncResultObserver<>(state -> {
            mBind.player.update();
            mBind.toolbar.bar.update();
            mStationAdapter.updatePlayingIdWithNotify();
        }));

        mViewModel.scrollToStationLD.observe(this, new AsyncResultObserver<Object>(unused->{
            // After 130 ms, if the list has items and the playing item is an FbStation, scrolls to
            // it. Failures are swallowed.
            mHandler.postDelayed(()->{
                if (mStationAdapter != null && mStationAdapter.getItemCount() > 0) {
                    try {
                        if (StationRepository.get().getCurrentPlayIStation() instanceof FbStation) {
                            // Example: first visible 10 and playing 35 gives a distance of 25,
                            // which is within 30, so it smooth scrolls. Playing 50 gives 40, so it
                            // jumps.
                            int firstPosition = ((GridLayoutManager) mBind.list.getLayoutManager()).findFirstVisibleItemPosition();
                            int currentPlayingPosition = StationRepository.get().getCurrentPlayIStationPos();

                            // smooth scroll only over short distances, jump otherwise
                            if (Math.abs(currentPlayingPosition - firstPosition) <= 30){
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(requireContext()){
                                    @Override
                                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                        // 150/densityDpi milliseconds per pixel. At 480 dpi that
                                        // is about 0.31 ms per pixel, six times slower than
                                        // LinearSmoothScroller's default of 25/densityDpi.
                                        return 150f/displayMetrics.densityDpi;
                                    }
                                };
                                smoothScroller.setTargetPosition(StationRepository.get().getCurrentPlayIStationPos());
                                mBind.list.getLayoutManager().startSmoothScroll(smoothScroller);
                            } else {
                                mBind.list.getLayoutManager().scrollToPosition(currentPlayingPosition);
                            }
                        }
                    }catch (Throwable e){}
                }
            }, 130);
        }));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);

        initToolbar();

        mBind.list.setLayoutManager(new GridLayoutManager(requireContext(), Util.calculateListSpanCount()));
        mBind.list.setAdapter(mStationAdapter = new StationAdapter(getContext(), mBind.list) {
            @Override
            public @NonNull
            String getSectionName(int position) {
                // Favorite and new sorts get no section name. Other sorts use the uppercased first
                // character of the title, so "rock fm" gives "R".
                if (mViewModel.getFilter().sort == Filter.SORT_FAVORITE || mViewModel.getFilter().sort == Filter.SORT_NEW)
                    return "";
                return mStationAdapter.getByPos(position).title().substring(0, 1).toUpperCase();
            }
        });

        mStationAdapter.setOnItemClickListener((station, pos) -> {
            PlayerController.get().playOrStop(pos, 1);
        });
        mStationAdapter.setOnItemLongClickListener((station, pos) -> {
            // Favorite state is captured at press time and passed to the dialog. Key 1 toggles the
            // favorite with that state, 2 opens the playlist screen and 3 reports the station as
            // bad.
            boolean isFavorite = mStationAdapter.isInFavorite(pos);

            Dialogs.showStationActionsDialog(mAbsActivity, station, isFavorite, result -> {
                switch (result.getKeyInt()) {
                    case 1: mViewModel.addOrDeleteFavorite(isFavorite, station); break;
                    case 2: PlaylistActivity.open(getActivity(), station.id(), station.playlistId(), station.stream()); break;
                    case 3: mViewModel.sendBadStationStatus(station.id()); break;
                }
            });
        });

        mBind.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll start, whether dragging or settling, hides the soft keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    Keyboard.hideSoftKeyboard(mAbsActivity);
            }
        });

        mBind.list.addItemDecoration(new RecyclerHeadersDecoration(new RecyclerHeadersDecoration.HeaderAdapter(){

            @Override
            public View getHeaderView(int pos) {
                // A blank view 12 dp tall serves as top spacing above header positions.
                View view = new View(mAbsActivity);
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Screen.dp(12)));
                return view;
            }

            @Override
            public boolean hasHeader(int pos) {
                // Position 0 always gets the spacer, and position 1 gets it too when the grid has
                // two columns, so the whole first row is padded. With one column only position 0
                // does; with three, position 1 does not.
                return (Util.calculateListSpanCount() == 2 && pos == 1) || pos == 0;
            }
        }));

        // Pull-to-refresh runs the full reload through lazyLoad.
        mBind.refresh.setOnRefreshListener(this::lazyLoad);

        mBind.fab.setOnClickListener(v -> {
            mAbsActivity.startActivityForResult(FilterActivity.createIntent(getActivity(), mInputFilters, mViewModel.getFilter()), REQUEST_FILTER);
        });
        // The FAB starts hidden until inputFiltersLD delivers the filter options.
        mBind.fab.hide();

        // The mini player's action toggles the favorite for the current station, using the
        // favorite flag and id from PlayerController's state.
        mBind.player.init(false, v -> {
            PlayerState playerState = PlayerController.get().getPlayerState();
            mViewModel.addOrDeleteFavorite(playerState.isFavorite, playerState.stationId);
        });
        mBind.toolbar.bar.init(false);

        return mBind.getRoot();
    }

    /**
     * Scrolls at once when the list has items. Otherwise it sets needScrollToPlayingPosition so
     * the listStationLD observer scrolls when data arrives.
     */
    public void scrollToPlayingPosition(){
        if (mStationAdapter != null && mStationAdapter.getItemCount() > 0) {
            try {
                if (StationRepository.get().getCurrentPlayIStation() instanceof FbStation) {
                    mBind.list.getLayoutManager().scrollToPosition(StationRepository.get().getCurrentPlayIStationPos());
                }
            }catch (Exception e){}
            // Cleared even when the scroll was skipped or threw, so a later data load does not
            // scroll unexpectedly.
            needScrollToPlayingPosition = false;
        } else {
            // the list is not loaded yet, scroll once data arrives
            needScrollToPlayingPosition = true;
        }
    }
}
