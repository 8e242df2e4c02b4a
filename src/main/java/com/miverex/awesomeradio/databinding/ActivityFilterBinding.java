/*
 * Holds typed references to the views of activity_filter, plus the binding of its included
 * toolbar, and offers the static ways to obtain one. The inflate overloads pass
 * R.layout.activity_filter to ViewDataBinding.inflateInternal and the bind overloads look up the
 * same layout, so the data binding mapper decides which subclass is built. Because toolbar is a
 * full AbsToolbarBinding, code reaches its bar and eqSwitch through it rather than through fields
 * here.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.RadioSelectLayout;

/**
 * Binding for activity_filter: the toolbar, one selector each for continent, country, city,
 * genre and sort order, and the button that applies the filter.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final RadioSelectLayout city;
    @NonNull
    public final RadioSelectLayout continent;
    @NonNull
    public final RadioSelectLayout country;
    @NonNull
    public final RadioSelectLayout genre;
    @NonNull
    public final RadioSelectLayout sort;
    @NonNull
    public final AbsToolbarBinding toolbar;

    /**
     * The five selectors share the RadioSelectLayout type, and the subclass passes arguments by
     * position. Only the order of this parameter list keeps continent, country, city, genre and
     * sort each on its own view.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSave,
            RadioSelectLayout city,
            RadioSelectLayout continent,
            RadioSelectLayout country,
            RadioSelectLayout genre,
            RadioSelectLayout sort,
            AbsToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.city = city;
        this.continent = continent;
        this.country = country;
        this.genre = genre;
        this.sort = sort;
        // The subclass registers this toolbar as a contained binding once this constructor
        // returns, so the two bindings rebind together.
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which stays null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root is inflated without parent layout params and is not
        // attached.
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null or there is nothing to add the view to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal also builds the nested toolbar binding, because the layout includes
        // abs_toolbar.
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated activity_filter layout.
     */
    public static ActivityFilterBinding bind(@NonNull View view) {
        // Goes through the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated activity_filter.
        return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
    }
}
