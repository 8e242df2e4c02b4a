package com.miverex.awesomeradio.viewmodel;

import androidx.lifecycle.w_2;

import com.miverex.awesomeradio.data.event.TimerCountDownEvent;

import oo.m_2;

import org.greenrobot.eventbus.ThreadMode;

public class TabThreeFragmentVM extends AbsViewModel {
    public final w_2 countDownChangeLD = new w_2();

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimerCountDownEvent event) {
        // Negative times are clamped to zero on the event object itself, so later readers of this
        // event see zero.
        if (event.time <= 0) event.time = 0;
        setValueLD(countDownChangeLD,event.time);
    }

    public TabThreeFragmentVM() {
    }
}
