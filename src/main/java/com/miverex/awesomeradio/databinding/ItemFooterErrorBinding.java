/*
 * Exposes the footer row's error text, progress bar and repeat button, and creates the binding
 * either by inflating item_footer_error or by binding to a view already inflated from it. The
 * short overloads add DataBindingUtil's default component and forward to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.miverex.awesomeradio.R;

/**
 * Binding for item_footer_error, the end of a paged list: the error text, the loading
 * progress and the repeat button.
 */
public abstract class ItemFooterErrorBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnRepeat;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The three views arrive already found and cast; they are stored once and never replaced.
     */
    protected ItemFooterErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnRepeat,
            TextView errorMsg,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRepeat = btnRepeat;
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ItemFooterErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemFooterErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the footer is returned unattached and the caller
        // must add it.
        return ViewDataBinding.<ItemFooterErrorBinding>inflateInternal(inflater, R.layout.item_footer_error, null, false, component);
    }

    @NonNull
    public static ItemFooterErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the footer that parent's layout
        // parameters without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemFooterErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFooterErrorBinding>inflateInternal(inflater, R.layout.item_footer_error, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated item_footer_error layout.
     */
    public static ItemFooterErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemFooterErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses R.layout.item_footer_error to choose the binding, then casts it to this type.
        return (ItemFooterErrorBinding)bind(component, view, R.layout.item_footer_error);
    }
}
