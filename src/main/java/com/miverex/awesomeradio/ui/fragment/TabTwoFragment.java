/*
 * Shows favorite stations in a grid, with a player bar, a toolbar holding sort and account
 * actions, and a button that adds a local station. The view model's favorites LiveData fills the
 * adapter; add and remove results trigger a reload, and player state changes refresh the player
 * bar, the toolbar and the adapter's playing item. Signing in goes through an `AuthComponent`
 * whose success callback rebuilds the toolbar and connects the realtime database, which is
 * disconnected again in `onDestroyView`. A scroll to the playing station that is requested while
 * the list is empty is remembered in a flag and done when the next list arrives.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.PlayerState;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.event.RefreshStationListEvent;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.databinding.FragmentFavoriteBinding;
import com.miverex.awesomeradio.ui.PlaylistActivity;
import com.miverex.awesomeradio.ui.adapter.StationAdapter;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.ui.component.AuthComponent;
import com.miverex.awesomeradio.ui.component.Dialogs;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Util;
import com.miverex.awesomeradio.viewmodel.TabTwoFragmentVM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TabTwoFragment extends AbsFragment<TabTwoFragmentVM> {

	private FragmentFavoriteBinding mBind;
	private ActionMode mActionMode;
	private StationAdapter mStationAdapter;

	private AuthComponent mAuthComponent;

	//helpers

	@Override
	protected void lazyLoad() {
		// Loads favorites, connects the realtime database for a signed-in user, and posts a
		// `RefreshStationListEvent` on the default `EventBus`.
		mViewModel.getFavoriteDataAsync();
		connectFbRealtimeDb();

		EventBus.getDefault().post(new RefreshStationListEvent());
	}

	private void connectFbRealtimeDb() {
		// The realtime database is connected only for a signed-in user; `lazyLoad` and the sign-in
		// callback both route through this check.
		if(mAuthComponent.isAuthUser()) {
			mViewModel.connectToRealtimeDb();
		}
	}

	private void closeActionMode() {
		// `finish` ends in `onDestroyActionMode`, which clears `mActionMode` and, since no action
		// item was clicked, reloads favorites, dropping any unsaved order.
		if(mActionMode != null) mActionMode.finish();
	}

	private void initToolbar() {
		mBind.toolbar.bar.setTitle(R.string.title_favorite);
		// Cleared before inflating, because `initToolbar` runs again after logout and after a
		// successful sign-in.
		mBind.toolbar.bar.getMenu().clear();
		mBind.toolbar.bar.inflateMenu(R.menu.menu_favorite);
		mBind.toolbar.bar.setOnMenuItemClickListener(item -> {
			int id = item.getItemId();
			if(id == R.id.action_edit) {
				showActionMode();
				return true;
			}

			if(id == R.id.action_profile) {
				// Ending a sort before the sign-in state changes discards its unsaved order.
				closeActionMode();
				if(mAuthComponent.isAuthUser()) {
					mAuthComponent.logout();
					// After logout the realtime data is cleaned and the toolbar is rebuilt so the
					// profile icon switches back to the account icon.
					mViewModel.cleanRealTimeDb();
					initToolbar();
				} else {
					mAuthComponent.signIn();
				}
				return true;
			}

			return false;
		});

		// Signed-in users see the exit icon; everyone else sees the account icon.
		mBind.toolbar.bar.getMenu().findItem(R.id.action_profile)
				.setIcon(mAuthComponent.isAuthUser() ? R.drawable.ic_exit_to_app_24px : R.drawable.ic_account_circle_24px);
	}

	/**
	 * Set when a scroll is asked for before the adapter has items; the favorites observer consumes
	 * it when the next list arrives.
	 */
	private boolean needScrollToPlayingPosition = false;

	public void scrollToPlayingPosition() {
		if(mStationAdapter != null && mStationAdapter.getItemCount() > 0) {
			try {
				// Only a `Station` triggers a scroll. Any exception is swallowed and the flag is
				// still cleared, so the request is dropped rather than retried.
				if(StationRepository.get().getCurrentPlayIStation() instanceof Station) {
					mBind.list.getLayoutManager().scrollToPosition(StationRepository.get().getCurrentPlayIStationPos());
				}
			} catch(Exception ignored) {
			}
			needScrollToPlayingPosition = false;
		} else {
			needScrollToPlayingPosition = true;
		}
	}

	private void showActionMode() {
		mActionMode = mBind.toolbar.bar.startActionMode(new ActionMode.Callback() {
			// Tells a confirming action-item click apart from any other way the mode ends.
			private boolean mIsActionClicked = false;

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Reset on each new action mode, because the callback instance could otherwise
				// carry a previous confirm forward.
				mIsActionClicked = false;

				mode.setTitle(R.string.title_sorting);
				mode.getMenuInflater().inflate(R.menu.menu_favorite_action, menu);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Entering sort mode hides the add button and redraws every item in edit mode.
				mBind.fab.hide();
				mStationAdapter.setIsEditMode(true);
				mStationAdapter.notifyDataSetChanged();
				return true;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				// Every action item confirms; the save itself happens in `onDestroyActionMode`.
				mIsActionClicked = true;
				mode.finish();
				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				mActionMode = null;
				mBind.fab.show();
				mStationAdapter.setIsEditMode(false);
				// On confirm, the adapter's current order is saved; otherwise favorites are
				// reloaded, discarding the reordering.
				if(mIsActionClicked) {
					mViewModel.saveSortedFavorites(mStationAdapter.getList());
				} else {
					mViewModel.getFavoriteDataAsync();
				}
			}
		});
	}

	//region system

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		((GridLayoutManager) mBind.list.getLayoutManager()).setSpanCount(Util.calculateListSpanCount());
		mStationAdapter.notifyDataSetChanged();
		mBind.player.setBias();
		// A configuration change ends sorting without saving.
		closeActionMode();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The add button is hidden only while sorting, so a hidden or hiding button means sort
		// mode is open and gets closed on pause.
		if(mBind.fab.isOrWillBeHidden()) {
			closeActionMode();
		}
	}

	@Override
	public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
		// Sign-in results are passed to the auth component before the default handling.
		mAuthComponent.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Paired with `connectFbRealtimeDb`, so the connection does not outlive the view.
		mViewModel.disconnectFromRealtimeDb();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each new list replaces the adapter's contents with a copy, and the empty view shows when
		// the list is blank. On an error, the retry action reloads favorites.
		mViewModel.favoriteListStationLD.observe(this, new AsyncResultObserver<>(list -> {
			mStationAdapter.setStations(new ArrayList<>(list));
			setVisibility(mBind.empty, Objects.isBlank(list));

			// Runs a scroll that `scrollToPlayingPosition` deferred while the list was empty.
			if(needScrollToPlayingPosition) {
				needScrollToPlayingPosition = false;
				try {
					if(StationRepository.get().getCurrentPlayIStation() instanceof Station) {
						mBind.list.getLayoutManager().scrollToPosition(StationRepository.get().getCurrentPlayIStationPos());
					}
				} catch(Exception ignored) {
				}
			}
		}, error -> processErrorWithAction(error, v -> mViewModel.getFavoriteDataAsync())));

		// Adding or removing a favorite both end in a full reload, not a local list edit.
		mViewModel.addToFavoriteLD.observe(this, new AsyncResultObserver<>(station -> mViewModel.getFavoriteDataAsync()));

		mViewModel.removeFromFavoriteLD.observe(this, new AsyncResultObserver<>(station -> mViewModel.getFavoriteDataAsync()));

		mViewModel.playerStateChangedLD.observe(this, new AsyncResultObserver<>(state -> {
			mBind.player.update();
			mBind.toolbar.bar.update();
			mStationAdapter.updatePlayingIdWithNotify();
		}));

		// Created in `onCreate` so that it exists before `onCreateView` calls `initToolbar`, which
		// reads its sign-in state. It is registered as a lifecycle observer.
		getLifecycle().addObserver(mAuthComponent = new AuthComponent(mAbsActivity, () -> {
			initToolbar();
			connectFbRealtimeDb();
		}, mAbsActivity.mProgressDialog));

		mViewModel.scrollToStationLD.observe(this, new AsyncResultObserver<>(unused -> {
			// The scroll waits 130 ms before running and is skipped if the adapter is still empty
			// by then.
			mHandler.postDelayed(() -> {
				if(mStationAdapter != null && mStationAdapter.getItemCount() > 0) {
					try {
						if(StationRepository.get().getCurrentPlayIStation() instanceof Station) {
							GridLayoutManager layoutManager = (GridLayoutManager) mBind.list.getLayoutManager();
							int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

							int playingStationPosition = StationRepository.get().getCurrentPlayIStationPos();
							// A near target scrolls smoothly and a far one jumps. For example,
							// with the first visible item at 10, a playing position of 35 differs
							// by 25 and scrolls smoothly, while a position of 100 jumps straight
							// there.
							if(Math.abs(playingStationPosition - firstVisiblePosition) <= 30) {
								LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(requireContext()) {
									@Override
									protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
										// Sets the speed at 150 / densityDpi ms per pixel; at 420
										// dpi that is about 0.357 ms per pixel, so 1000 px takes
										// about 357 ms.
										return 150f / displayMetrics.densityDpi;
									}
								};
								linearSmoothScroller.setTargetPosition(StationRepository.get().getCurrentPlayIStationPos());
								layoutManager.startSmoothScroll(linearSmoothScroller);
							} else {
								layoutManager.scrollToPosition(playingStationPosition);
							}
						}
					} catch(Throwable ignored) {
					}
				}
			}, 130L);
		}));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
		// Pull-to-refresh always reloads favorites but posts the station-list refresh only when no
		// sort is open.
		mBind.refresh.setOnRefreshListener(() -> {
			mViewModel.getFavoriteDataAsync();
			if(mActionMode == null) {
				EventBus.getDefault().post(new RefreshStationListEvent());
			}
		});

		mBind.list.setLayoutManager(new GridLayoutManager(requireContext(), Util.calculateListSpanCount()));
		// Both the layout manager and the adapter are created anew with each view, and the span
		// count comes from the current configuration.
		mBind.list.setAdapter(mStationAdapter = new StationAdapter(getActivity(), mBind.list));
		// A tap passes the item's position to `playOrStop`.
		mStationAdapter.setOnItemClickListener((station, pos) -> PlayerController.get().playOrStop(pos, 2));
		mStationAdapter.setOnItemLongClickListener((station, pos) -> Dialogs.showFavoriteStationActionsDialog(mAbsActivity, station, action -> {
			// 1 - delete, 2 - open playlist, 3 - edit, 4 - report bad station
			switch(action.getKeyInt()) {
				case 2:
					PlaylistActivity.open(getActivity(), station.id(), station.playlistId(), station.stream());
					break;

				case 3:
					// The dialog's result is stored through `addLocalStationToFavorite`. The cast
					// assumes that a station edited here is a `Station`.
					Dialogs.showEditStationDialog(mAbsActivity, (Station) station, edited -> mViewModel.addLocalStationToFavorite(edited));
					break;

				case 1:
					mViewModel.deleteStationFromFavorite(station);
					break;

				case 4:
					mViewModel.sendBadStationStatus(station.id());
					break;
			}
		}));

		initToolbar();

		// The player bar's favorite button reads the current player state to choose between adding
		// and deleting the playing station.
		mBind.player.init(true, v -> {
			PlayerState state = PlayerController.get().getPlayerState();
			mViewModel.addOrDeleteFavorite(state.isFavorite, state.stationId);
		});
		mBind.toolbar.bar.init(true);

		mBind.fab.setOnClickListener(v -> {
			FirebaseAnalytics.getInstance(mAbsActivity).logEvent("add_local_station", new Bundle());
			// An analytics event is logged first, then the edit dialog opens with a null station,
			// and its result is added as a local favorite.
			Dialogs.showEditStationDialog(mAbsActivity, null, station -> mViewModel.addLocalStationToFavorite(station));
		});

		return mBind.getRoot();
	}

	//endregion
}
