/*
 * Holds the two views of one autocomplete row and offers static ways to get it: the inflate
 * overloads create the row from item_autocomplete, and bind wraps a row that already exists. Every
 * non-deprecated overload fills in the default component and forwards to the matching deprecated
 * one, which does the work.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

/**
 * Binding for item_autocomplete, one search suggestion row: its title and the divider line.
 */
public abstract class ItemAutocompleteBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;

    /**
     * Receives views already found in the layout and keeps them as final fields; the local field
     * count goes straight to the parent.
     */
    protected ItemAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View line,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.title = title;
    }

    @NonNull
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns null unless one was set beforehand.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is created detached and without a parent's layout
        // parameters.
        return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, null, false, component);
    }

    @NonNull
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root as it is created.
        return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated item_autocomplete layout.
     */
    public static ItemAutocompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under this layout id and casts it to this
        // type.
        return (ItemAutocompleteBinding)bind(component, view, R.layout.item_autocomplete);
    }
}
