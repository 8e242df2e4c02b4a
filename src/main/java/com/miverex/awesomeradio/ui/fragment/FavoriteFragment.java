/*
 * Shows favorite stations in a paged RecyclerView with pull-to-refresh, reload on EventBus events,
 * and an edit action mode that allows drag reordering. FavoritePresenter supplies the PagedList
 * and saves a new order. StationAdapter draws the rows and receives the edit flag and touch
 * helper. During a drag, stations swap field contents in place inside the adapter's current list.
 * Confirming the action mode sends a copy of that list to the presenter, while dismissing it
 * reloads from the presenter, dropping the swaps.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.UpdateMyFavoriteList;
import com.miverex.awesomeradio.data.event.UpdateStationListEvent;
import com.miverex.awesomeradio.databinding.FragmentFavoriteBinding;
import com.miverex.awesomeradio.presenter.FavoritePresenter;
import com.miverex.awesomeradio.ui.adapter.RecyclerHeadersDecoration;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends AbsFragment {
    private FragmentFavoriteBinding mBind;
    /**
     * Created in onCreateView, so it is null until a view exists.
     */
    StationAdapter mStationAdapter;

    /**
     * True only between onPrepareActionMode and onDestroyActionMode; it gates dragging.
     */
    boolean mEditMode;
    /**
     * Tells a confirming action item apart from dismissing the action mode without one.
     */
    boolean mIsActionClicked;
    /**
     * Made in the constructor and kept across view rebuilds; released in onDestroy.
     */
    FavoritePresenter mFavoritePresenter;

    public FavoriteFragment(){
        setHasOptionsMenu(true);
        mFavoritePresenter=new FavoritePresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Registered from onCreate to onDestroy, while mBind and the adapter are set in
        // onCreateView, so the handlers do nothing until a view has been created (a fragment
        // restored on the back stack gets onCreate alone).
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStationListEvent event){
        // Redraws the rows without reloading the list.
        if(mStationAdapter != null) mStationAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMyFavoriteList event){
        // Reloads the list from the presenter.
        if(mBind != null) initPaging();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // Unlike a build-once view, each call makes a fresh binding and adapter.
        mBind= DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        mStationAdapter=new StationAdapter(getActivity());
        mStationAdapter.isFavoriteFragment=true;

        mBind.refresh.setOnRefreshListener(()->{
            initPaging();
        });
        mBind.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBind.list.setAdapter(mStationAdapter);
        mBind.list.setItemAnimator(null);


        initPaging();

        /** reorder items in list */
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback(){
                    @Override
                    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        // Up/down drag only in edit mode, with swiping off; returning 0 makes the
                        // helper ignore touches otherwise.
                        if(mEditMode){
                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                            final int swipeFlags = 0;
                            return makeMovementFlags(dragFlags, swipeFlags);
                        }
                        return 0;
                    }

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                        // Objects stay in their slots and swap contents instead. Dragging from 2
                        // to 3 leaves the objects at indexes 2 and 3 holding each other's data.
                        final int fromPos = source.getAdapterPosition();
                        final int toPos = target.getAdapterPosition();

                        PagedList<Station> list=mStationAdapter.getCurrentList();

                        Station a=list.get(fromPos);
                        Station b=list.get(toPos);

                        Station t=a.copy();
                        a.replaceFields(b);
                        b.replaceFields(t);
                        // pos is set back so each object keeps the position of its slot.
                        a.pos=fromPos;
                        b.pos=toPos;

                        // Moves the row on screen to match the swapped data.
                        mStationAdapter.notifyItemMoved(fromPos, toPos);
                        return true;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                    }
                }
        );

        mStationAdapter.itemTouchHelper=itemTouchHelper;

        itemTouchHelper.attachToRecyclerView(mBind.list);
        mBind.list.addItemDecoration(new RecyclerHeadersDecoration(mStationAdapter));


        return mBind.getRoot();
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        mFavoritePresenter.onDestroy();

        super.onDestroy();
    }


    /**
     * Needs mBind and the adapter, so it may only run after onCreateView. It submits a new
     * PagedList from the presenter, which replaces the shown one, and stops the refresh spinner.
     */
    final void initPaging(){
        hideSnackBar();
        mStationAdapter.submitList(mFavoritePresenter.generatePagedList());
        mBind.refresh.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        menuInflater.inflate(R.menu.menu_favorite, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case R.id.action_edit:{
                getActivity().startActionMode(new ActionMode.Callback(){
                    @Override
                    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

                        mIsActionClicked=false;
                        actionMode.setTitle(R.string.title_sorting);
                        actionMode.getMenuInflater().inflate(R.menu.menu_favorite_action, menu);
                        return true;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                        // Runs each time the action mode is prepared; setting the same flag again
                        // is harmless.
                        mEditMode=true;
                        mStationAdapter.isEditMode=mEditMode;

                        mStationAdapter.notifyDataSetChanged();
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                        // Any action item counts as confirming; finish leads to
                        // onDestroyActionMode.
                        mIsActionClicked=true;
                        actionMode.finish();
                        return true;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode actionMode) {
                        // Cleared first so no drag can start while the order is being saved.
                        mEditMode=false;
                        mStationAdapter.isEditMode=mEditMode;

                        if(mIsActionClicked){
                            // Copies the loaded items into a plain list for the presenter; the
                            // redraw runs once the async sort reports back.
                            List<Station> list=new ArrayList<>();
                            PagedList<Station> currentList=mStationAdapter.getCurrentList();
                            for(int i=0;i<currentList.size(); i++){
                                list.add(currentList.get(i));
                            }

                            mFavoritePresenter.sortFavoritesAsync(list, ()->{
                                mStationAdapter.notifyDataSetChanged();
                            });
                        }else{
                            // Dismissed without confirming, so reloading from the presenter drops
                            // the in-memory swaps.
                            initPaging();
                        }
                    }
                });
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
