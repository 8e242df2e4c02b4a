/*
 * Holds typed references to the five views of activity_main and offers the static ways to obtain
 * one. Each inflate overload hands R.layout.activity_main to ViewDataBinding.inflateInternal, and
 * each bind overload looks up the same layout id, so the data binding mapper creates the subclass.
 * No included layout becomes a nested binding here, so every field is a plain view reference that
 * is set once in the constructor and never changes.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.SnowView;

/**
 * Binding for activity_main: the tab container, the bottom navigation, the ad banner slot and
 * the snow overlay over the whole screen (rootLayer).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerAdViewWrapper;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final CoordinatorLayout rootLayer;
    @NonNull
    public final SnowView snowView;

    /**
     * The subclass passes views by position. bannerAdViewWrapper and fragmentContainer are both
     * FrameLayouts, so swapping their arguments would still compile but mix them up.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bannerAdViewWrapper,
            BottomNavigationView bottomNavigation,
            FrameLayout fragmentContainer,
            CoordinatorLayout rootLayer,
            SnowView snowView) {
        super(_bindingComponent, _root, _localFieldCount);
        // All five fields are final, so a binding instance always points at the views of the tree
        // it was created from.
        this.bannerAdViewWrapper = bannerAdViewWrapper;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.rootLayer = rootLayer;
        this.snowView = snowView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which is null unless the app installed one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root, which then must not be null.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
