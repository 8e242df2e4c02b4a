/*
 * Lets the user pick a sleep-timer duration on a dial and start or stop the countdown held by a
 * bound service. currentTime is the one duration value. It starts from saved state, the stored
 * preference or a 30-minute default. It changes as the dial is dragged and follows countdown
 * events from EventBus. The start/stop menu item appears only after the service connects, and
 * shows stop or play from its isRunningTimer flag. Dragging while the timer runs hands the new
 * duration to the service when the finger lifts.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.event.TimerCountDownEvent;
import com.miverex.awesomeradio.databinding.FragmentTimerBinding;
import com.miverex.awesomeradio.service.ForegroundService;
import com.miverex.awesomeradio.service.TimerService;
import com.miverex.awesomeradio.ui.view.timer.TimerPickerListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimerFragment extends AbsFragment {
    /**
     * 30 minutes, 1,800,000 ms, used when no timer duration is stored.
     */
    private static final long MIN_START_TIME = TimeUnit.MINUTES.toMillis(30);

    /**
     * Formats a duration as a time of day. With the UTC zone set in the constructor, 5,400,000 ms
     * prints as "1 : 30 : 00".
     */
    private final DateFormat dateFormat = new SimpleDateFormat("H : mm : ss", Locale.ENGLISH);
    private FragmentTimerBinding mBind;

    private long currentTime;
    /**
     * True while a finger is on the dial, so countdown events don't overwrite the dial or label
     * being dragged.
     */
    private boolean isTimeOnChanging;

    private ForegroundService timerService;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            TimerService.TimerBinder binder = (TimerService.TimerBinder) service;
            timerService = binder.getService();
            // Rebuilds the menu so the start/stop item, hidden while timerService is null, now
            // appears.
            getActivity().invalidateOptionsMenu();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            timerService = null;
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public TimerFragment() {
        setHasOptionsMenu(true);

        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_timer, menu);
        MenuItem menuItem = menu.findItem(R.id.action_start_stop);

        if(timerService == null) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);

            if(timerService.isRunningTimer) {
                menuItem.setIcon(R.drawable.ic_round_stop);
            } else
                menuItem.setIcon(R.drawable.ic_round_play_arrow);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_start_stop: {
                if(timerService != null) {
                    if(timerService.isRunningTimer) {
                        timerService.stopTimer();
                    } else {
                        // Starts from whatever duration the dial currently shows.
                        timerService.startTimer(currentTime);
                    }
                    // Redraws the icon from the service's new isRunningTimer state.
                    getActivity().invalidateOptionsMenu();
                }
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimerCountDownEvent event) {
        // Negative times are clamped to zero, so the label never formats a negative duration.
        if(event.time <= 0) {
            currentTime = 0;
        } else
            currentTime = event.time;

        // currentTime still follows the countdown during a drag. Only the dial and label are left
        // alone until onUp.
        if(!isTimeOnChanging) {
            mBind.timerPicker.setTimerMillis(currentTime);
            mBind.timer.setText(dateFormat.format(new Date(currentTime)));
        }

        // At zero the menu is rebuilt so the icon is recomputed from isRunningTimer.
        if(event.time <= 0) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_timer, container, false);

        if(savedInstanceState != null) {
            // Restores the dial value after recreation. The key is written in onSaveInstanceState.
            currentTime = savedInstanceState.getLong(DELAY_TIME_MS, 0);
        } else {
            currentTime = initStartTimerPoint();
        }

        mBind.timerPicker.setTimerPickerListener(new TimerPickerListener() {
            @Override
            public void onDown() {
                isTimeOnChanging = true;
            }
            @Override
            public void onMove(long time) {
                currentTime = time;
                mBind.timer.setText(dateFormat.format(new Date(currentTime)));
            }

            @Override
            public void onUp() {
                isTimeOnChanging = false;

                if(timerService != null && timerService.isRunningTimer) {
                    // Only a running timer takes the new value. When stopped, the value waits for
                    // the start button.
                    timerService.time = currentTime;
                }
            }
        });

        mBind.timerPicker.setTimerMillis(currentTime);
        mBind.timer.setText(dateFormat.format(new Date(currentTime)));


        Intent intent = new Intent(getActivity(), ForegroundService.class);
        // BIND_AUTO_CREATE creates the service if it isn't running. The binder arrives later in
        // serviceConnection.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        return mBind.getRoot();
    }

    /**
     * The service is bound with each view, so it is unbound when the view goes.
     */
    @Override
    public void onDestroyView() {
        getActivity().unbindService(serviceConnection);
        // Cleared here because onServiceDisconnected isn't called on a normal unbind.
        timerService = null;
        super.onDestroyView();
    }

    public static final String DELAY_TIME_MS = "delay_time_ms";

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(DELAY_TIME_MS, currentTime);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private long initStartTimerPoint() {
        Long timerTime = Preferences.getTimerDuration();

        // A null stored duration falls back to MIN_START_TIME.
        return timerTime != null ? timerTime : MIN_START_TIME;
    }
}
