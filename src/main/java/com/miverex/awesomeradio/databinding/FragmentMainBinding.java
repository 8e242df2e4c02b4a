/*
 * Holds typed references to the views of fragment_main and to the bindings of its two included
 * bars, and offers the static ways to obtain one. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_main, and all bind overloads look up the
 * same layout id, so the data binding mapper builds the subclass and its nested bindings. Code
 * reaches the views inside the bars through subToolbar and toolbar, which are bindings in their
 * own right, while the six other fields are plain view references.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.CustomFastScrollRecyclerView;
import com.miverex.awesomeradio.ui.component.PlayerView;

/**
 * Binding for fragment_main, the station list screen. toolbar and subToolbar (the search chip)
 * are the bindings of the included bars.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final AppCompatTextView empty;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CustomFastScrollRecyclerView list;
    @NonNull
    public final PlayerView player;
    @NonNull
    public final CustomSwipeRefreshLayout refresh;
    @NonNull
    public final AbsSearchTextBinding subToolbar;
    @NonNull
    public final AbsToolbarBinding toolbar;

    /**
     * The subclass passes arguments by position, so this order has to match what it casts.
     * subToolbar and toolbar come last and are bindings, not views.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinator,
            AppCompatTextView empty,
            FloatingActionButton fab,
            CustomFastScrollRecyclerView list,
            PlayerView player,
            CustomSwipeRefreshLayout refresh,
            AbsSearchTextBinding subToolbar,
            AbsToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.empty = empty;
        this.fab = fab;
        this.list = list;
        this.player = player;
        this.refresh = refresh;
        // The included bars are kept as whole bindings, so their inner views stay reachable
        // through them.
        this.subToolbar = subToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which stays null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal also creates the two nested bar bindings, because the layout includes
        // both bars.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated fragment_main layout.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        // Uses the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_main.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
