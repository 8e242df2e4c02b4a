/*
 * Shows the song list of a station or playlist, with paging and pull-to-refresh. The static open
 * methods put three things into the intent: an id, a flag saying whether that id is a station id,
 * and an optional playlist id taken from a URL. initParams reads them back and initPaging hands
 * them to the view model, whose list feeds the adapter. onCreate depends on its order: the binding
 * must exist before initStyle, and initParams must run before the first initPaging.
 */
package com.miverex.awesomeradio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.data.entity.engine.ListBottomState;
import com.miverex.awesomeradio.databinding.ActivityPlaylistBinding;
import com.miverex.awesomeradio.ui.adapter.SongAdapter;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.viewmodel.PlayListActivityVM;

public class PlaylistActivity extends AbsActivity<PlayListActivityVM> {
    public static final String EXTRA_PLAYLIST = "extra_playlist";
    public static final String EXTRA_IS_STATION_ID = "is_station_id";
    public static final String EXTRA_PLAYLIST_ID = "is_station_playlist";
    public ActivityPlaylistBinding mBind;
    private Long mStation;
    private boolean mIsStationId = false;
    private String mPlaylist;
    private SongAdapter mSongAdapter;


    /**
     * Runs on first load, on each pull-to-refresh and on each error retry; it builds the list
     * through initList and hands it to the adapter.
     */
    private void initPaging() {
        hideSnackBar();
        mSongAdapter.submitList(mViewModel.initList(mStation, mIsStationId, mPlaylist));
    }

    public static void open(Context c, long id, long playlist, String url){
        String playlistId = null;
        if(url != null && url.contains("pls=")){
            // With "a?pls=42 " the split gives "a?" and "42 ", so the id becomes "42"; limit -1
            // keeps a trailing empty piece, so a URL ending in "pls=" yields an empty id.
            String[] split = url.split("pls=", -1);
            playlistId = split[1].trim();
        }

        // Fall back to the station id when the playlist id is missing or out of range
        if(playlist > 500000 || playlist == 0){
            open(c, id, true, playlistId);
        }else {
            open(c, playlist, false, playlistId);
        }
    }

    public static void open(Context c, long id, boolean isStationId, String playlistId){
        Intent intent = new Intent(c, PlaylistActivity.class);
        // EXTRA_PLAYLIST carries either a station id or a playlist id, and EXTRA_IS_STATION_ID
        // says which.
        intent.putExtra(EXTRA_PLAYLIST, id);
        intent.putExtra(EXTRA_IS_STATION_ID, isStationId);
        intent.putExtra(EXTRA_PLAYLIST_ID, playlistId);
        c.startActivity(intent);
    }

    @Override
    protected void initParams(){
        mStation = getIntent().getLongExtra(EXTRA_PLAYLIST, 0);
        // A missing flag defaults to true, so the id is treated as a station id.
        mIsStationId = getIntent().getBooleanExtra(EXTRA_IS_STATION_ID, true);
        mPlaylist = getIntent().getStringExtra(EXTRA_PLAYLIST_ID);

        FirebaseCrashlytics.getInstance().log("playlist_station_id=" + mStation + "==" + mIsStationId + "==" + mPlaylist);
    }

    @Override
    protected void initStyle() {
        setSupportActionBar(mBind.toolbar.bar);
        getSupportActionBar().setTitle(getString(R.string.title_playlist));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_playlist);
        mSongAdapter = new SongAdapter(this, (v) -> {
            mViewModel.retry();
        });
        mBind.refresh.setOnRefreshListener(this::initPaging);
        // The refresh spinner shows only while the whole list is loading, not for any other
        // status.
        mViewModel.asyncStatusLD.observe(this, status -> mBind.refresh.setRefreshing(status == AsyncLoading.LIST));
        mBind.list.setLayoutManager(new LinearLayoutManager(this));
        mBind.list.setAdapter(mSongAdapter);

        mViewModel.listBottomStateLD.observe(this, new AsyncResultObserver<ListBottomState>( state -> {
            mSongAdapter.setListBottomState(state);
        }));

        // There is no success handler: only errors from the first load are handled, with an action
        // that restarts paging.
        mViewModel.listSongInitLD.observe(this, new AsyncResultObserver<>(null, e -> {
            processErrorWithAction(e, v -> initPaging());
        }));
        initStyle();
        initParams();
        initPaging();
    }
}
