/*
 * Runs a sleep-timer screen in which one duration in milliseconds, `mCurrentTime`, drives both a
 * circular picker and a clock text, and a toolbar button passes it to
 * `PlayerController.switchTimer`. The duration comes from saved instance state, otherwise from the
 * stored preference, otherwise thirty minutes. Drags on the picker update it, and countdown ticks
 * from the view model overwrite it unless a drag is in progress. Releasing the picker pushes the
 * dragged value to the player. Picker and clock sizes are recomputed when the view is created and
 * after every configuration change.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.FragmentTimerBinding;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.ui.view.timer.TimerPickerListener;
import com.miverex.awesomeradio.util.Dates;
import com.miverex.awesomeradio.util.Screen;
import com.miverex.awesomeradio.viewmodel.TabThreeFragmentVM;

import java.util.concurrent.TimeUnit;

public class TabThreeFragment extends AbsFragment<TabThreeFragmentVM> {
	/**
	 * Thirty minutes, or 1,800,000 ms, used only when neither saved state nor a stored preference
	 * gives a duration.
	 */
	private static final long MIN_START_TIME = TimeUnit.MINUTES.toMillis(30L);

	private FragmentTimerBinding mBind;
	/**
	 * True between the picker's `onDown` and `onUp`; the countdown observer checks it before
	 * overwriting `mCurrentTime`.
	 */
	private boolean mIsTimeOnChanging;

	//result
	private long mCurrentTime;

	//region helpers

	private void initMenu() {
		// Clearing first keeps repeated calls, after each click and when the countdown ends, from
		// stacking duplicate menu items.
		mBind.toolbar.bar.getMenu().clear();
		mBind.toolbar.bar.inflateMenu(R.menu.menu_timer);

		MenuItem startBtn = mBind.toolbar.bar.getMenu().findItem(R.id.action_start_stop);
		// The icon reflects the timer state only at the moment of this call, so the menu is
		// rebuilt after each switch and when the countdown reaches zero.
		if(PlayerController.get().isTimerRunning()) {
			startBtn.setIcon(R.drawable.ic_round_stop);
		} else {
			startBtn.setIcon(R.drawable.ic_round_play_arrow);
		}

		startBtn.setOnMenuItemClickListener(item -> {
			// A start keeps the picked duration; the tab opens with it next time.
			if(!PlayerController.get().isTimerRunning()) Preferences.setTimerDuration(mCurrentTime);
			PlayerController.get().switchTimer(mCurrentTime);
			// Rebuilds the menu so the icon matches the state `switchTimer` just produced.
			initMenu();
			return true;
		});
	}

	private void initStartTimerPoint(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			// Uses the same key that `onSaveInstanceState` writes; if the key is absent the
			// duration becomes 0.
			mCurrentTime = savedInstanceState.getLong("delay_time_ms", 0L);
		} else {
			Long storedDuration = Preferences.getTimerDuration();
			mCurrentTime = storedDuration != null ? storedDuration : MIN_START_TIME;
		}
	}

	/**
	 * Uses fixed dp sizes, shrinking them only when there is not enough height. For example, at 2
	 * px per dp with an 800 px screen height: `targetSize` is 800 − 344 = 456, which is below 560,
	 * so the font becomes 64 × 456 / 560 ≈ 52 px, the picker becomes 456 − 100 = 356 px and the
	 * clock becomes 456 px.
	 */
	private void recalculateTimerSize() {
		int minBarSize = Screen.dp(280f);
		int minTimerSize = Screen.dp(230f);
		float minClockFontSize = Screen.dp(32f);

		// Only a phone in landscape can shrink; portrait screens and tablets always keep the
		// minimum sizes.
		boolean isScale = (!Screen.isPortrait() && !Screen.isTablet());

		if(isScale) {
			int targetSize = Screen.getHeight() - Screen.dp(172f);
			if(targetSize < minBarSize) {
				minClockFontSize = targetSize * minClockFontSize / minBarSize;
				minTimerSize = targetSize - Screen.dp(50f);
				minBarSize = targetSize;
			}
		}

		// `Screen.dp` already returns pixels, so the size is applied in PX units rather than SP.
		mBind.timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, minClockFontSize);

		mBind.timerPicker.getLayoutParams().width = minTimerSize;
		mBind.timerPicker.getLayoutParams().height = minTimerSize;
		mBind.clock.getLayoutParams().width = minBarSize;
		mBind.clock.getLayoutParams().height = minBarSize;
	}

	//endregion

	//region system


	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Orientation and screen height can change here, so the sizes are derived again.
		recalculateTimerSize();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets a recreated fragment restore the picked or remaining time instead of falling back
		// to the stored preference.
		outState.putLong("delay_time_ms", mCurrentTime);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mViewModel.countDownChangeLD.observe(this, new AsyncResultObserver<>(timeLeft -> {
			// While a finger is down, countdown ticks neither take the time nor redraw the picker,
			// so the release gives the player the dragged time.
			if(!mIsTimeOnChanging) {
				mCurrentTime = timeLeft;
				mBind.timerPicker.setTimerMillis(mCurrentTime);
				mBind.timer.setText(Dates.getTimerTime(mCurrentTime));
			}

			// When the countdown reaches zero or less, the menu is rebuilt so its icon follows the
			// new timer state.
			if(timeLeft <= 0L) initMenu();
		}));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_timer, container, false);
		mBind.toolbar.bar.setTitle(R.string.title_sleep_timer);
		initMenu();
		// Must run before the picker and clock text are filled in below, because both read
		// `mCurrentTime`.
		initStartTimerPoint(savedInstanceState);
		mBind.timerPicker.setTimerPickerListener(new TimerPickerListener() {
			@Override
			public void onDown() {
				mIsTimeOnChanging = true;
			}

			@Override
			public void onUp() {
				mIsTimeOnChanging = false;

				// The release hands the player the last duration set by `onMove`.
				PlayerController.get().updateCurrentInTimer(mCurrentTime);
			}

			@Override
			public void onMove(long duration) {
				// Only the clock text is refreshed here; the picker itself is not told the new
				// value.
				mCurrentTime = duration;
				mBind.timer.setText(Dates.getTimerTime(mCurrentTime));
			}
		});
		recalculateTimerSize();
		mBind.timerPicker.setTimerMillis(mCurrentTime);
		mBind.timer.setText(Dates.getTimerTime(mCurrentTime));
		return mBind.getRoot();
	}

	//endregion
}
