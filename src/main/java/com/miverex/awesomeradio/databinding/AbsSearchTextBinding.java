/*
 * Abstract binding for abs_search_text with two public view fields fixed at construction. The
 * inflate overloads build the layout, and the bind overloads wrap a view already inflated from it,
 * all resolving the concrete class through ViewDataBinding by layout id.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

/**
 * Binding for abs_search_text, the chip under the main toolbar that shows the current search
 * text (search) inside searchContainer.
 */
public abstract class AbsSearchTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView search;
    @NonNull
    public final LinearLayout searchContainer;

    /**
     * The generated subclass supplies the found views and 0 local fields, since the layout
     * observes nothing.
     */
    protected AbsSearchTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView search,
            LinearLayout searchContainer) {
        // The base constructor receives the root and field count before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.searchContainer = searchContainer;
    }

    @NonNull
    public static AbsSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static AbsSearchTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means the root is neither attached nor given parent layout parameters.
        return ViewDataBinding.<AbsSearchTextBinding>inflateInternal(inflater, R.layout.abs_search_text, null, false, component);
    }

    @NonNull
    public static AbsSearchTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The given parent supplies layout parameters, and attachToRoot true also adds the root to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static AbsSearchTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbsSearchTextBinding>inflateInternal(inflater, R.layout.abs_search_text, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated abs_search_text layout.
     */
    public static AbsSearchTextBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static AbsSearchTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup by layout id yields the binding generated for abs_search_text, which the cast
        // narrows to this type.
        return (AbsSearchTextBinding)bind(component, view, R.layout.abs_search_text);
    }
}
