/*
 * Holds typed references to the two views of the abs_toolbar layout and offers the static ways to
 * obtain one. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.abs_toolbar, and every bind overload ends in the library's lookup for the same layout
 * id, so the data binding mapper picks the concrete subclass. Callers read bar and eqSwitch
 * directly, and the class holds no variables or observable state of its own.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.RadioToolbar;

/**
 * Binding for abs_toolbar, the app bar every screen includes: the RadioToolbar (bar) and the
 * equalizer switch the equalizer tab shows at its end.
 */
public abstract class AbsToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RadioToolbar bar;
    @NonNull
    public final AppCompatImageView eqSwitch;

    /**
     * Protected so that only the binding subclass builds it. The views arrive already found in the
     * inflated tree, and _localFieldCount tells the base class how many observed fields the
     * subclass tracks.
     */
    protected AbsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioToolbar bar,
            AppCompatImageView eqSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.eqSwitch = eqSwitch;
    }

    @NonNull
    public static AbsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default component, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static AbsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent. Use the ViewGroup overload when those params matter.
        return ViewDataBinding.<AbsToolbarBinding>inflateInternal(inflater, R.layout.abs_toolbar, null, false, component);
    }

    @NonNull
    public static AbsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the same default-component fallback as the one-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static AbsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbsToolbarBinding>inflateInternal(inflater, R.layout.abs_toolbar, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated abs_toolbar layout.
     */
    public static AbsToolbarBinding bind(@NonNull View view) {
        // Goes through the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static AbsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the mapper which binding to create. The cast holds only when view
        // really is the root of abs_toolbar.
        return (AbsToolbarBinding)bind(component, view, R.layout.abs_toolbar);
    }
}
