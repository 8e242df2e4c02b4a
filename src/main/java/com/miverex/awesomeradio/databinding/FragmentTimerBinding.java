/*
 * Holds typed references to the views of fragment_timer and to its included toolbar binding, and
 * offers the static ways to obtain one. The inflate overloads hand R.layout.fragment_timer to
 * ViewDataBinding.inflateInternal and the bind overloads look up the same layout id, so the data
 * binding mapper creates the concrete subclass. Fields are final and set once, so a binding always
 * refers to the tree it was built from.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.view.timer.CircledTimerPicker;
import com.miverex.awesomeradio.ui.view.timer.ClockFaceView;

/**
 * Binding for fragment_timer: the toolbar, the clock face, the circled timer picker over it
 * and the remaining time text in the middle.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
    @NonNull
    public final ClockFaceView clock;
    @NonNull
    public final AppCompatTextView timer;
    @NonNull
    public final CircledTimerPicker timerPicker;
    @NonNull
    public final AbsToolbarBinding toolbar;

    /**
     * The subclass passes the views by position. Their order here must match the indices it casts,
     * or clock, timer and timerPicker would be handed the wrong objects.
     */
    protected FragmentTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClockFaceView clock,
            AppCompatTextView timer,
            CircledTimerPicker timerPicker,
            AbsToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.timer = timer;
        this.timerPicker = timerPicker;
        // toolbar is a nested binding, so its bar and switch are reached through it.
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which stays null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no parent layout params and is not attached.
        return ViewDataBinding.<FragmentTimerBinding>inflateInternal(inflater, R.layout.fragment_timer, null, false, component);
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same default-component fallback as the one-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root, which then must not be null.
        return ViewDataBinding.<FragmentTimerBinding>inflateInternal(inflater, R.layout.fragment_timer, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated fragment_timer layout.
     */
    public static FragmentTimerBinding bind(@NonNull View view) {
        // Uses the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_timer.
        return (FragmentTimerBinding)bind(component, view, R.layout.fragment_timer);
    }
}
