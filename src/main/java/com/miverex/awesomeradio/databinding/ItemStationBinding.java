/*
 * Gives typed access to the twelve views of the item_station layout, among them a custom loading
 * indicator, an image view, several TextViews and three AppCompatImageViews, and offers static
 * ways to get an instance. The inflate overloads inflate R.layout.item_station through
 * ViewDataBinding.inflateInternal, either standalone or against a parent ViewGroup, while bind
 * wraps a view already inflated from that layout. The forms without a component look up
 * DataBindingUtil's default component and call the deprecated forms. All fields are final and
 * filled once by the protected constructor from views a subclass locates.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.view.indicator.AVLoadingIndicatorView;

public abstract class ItemStationBinding extends ViewDataBinding {
    /**
     * avi has the custom AVLoadingIndicatorView type, so the layout has to declare that class for
     * the cast in ItemStationBindingImpl to succeed.
     */
    @NonNull
    public final AVLoadingIndicatorView avi;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView desc;
    @NonNull
    public final AppCompatImageView drag;
    @NonNull
    public final AppCompatImageView favorite;
    @NonNull
    public final TextView fm;
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final View line;
    @NonNull
    public final TextView name;
    @NonNull
    public final AppCompatImageView playlist;
    /**
     * This root is a nested RelativeLayout, not the binding's root view; getRoot returns the top
     * FrameLayout that ItemStationBindingImpl keeps as mboundView0.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * _root is the top inflated view handed to ViewDataBinding, while root is the nested
     * RelativeLayout stored in the field of that name; the two are different views.
     */
    protected ItemStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AVLoadingIndicatorView avi, ConstraintLayout container, TextView desc,
            AppCompatImageView drag, AppCompatImageView favorite, TextView fm,
            SimpleDraweeView icon, FrameLayout iconContainer, View line, TextView name,
            AppCompatImageView playlist, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avi = avi;
        this.container = container;
        this.desc = desc;
        this.drag = drag;
        this.favorite = favorite;
        this.fm = fm;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.line = line;
        this.name = name;
        this.playlist = playlist;
        this.root = root;
    }

    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemStationBinding)ViewDataBinding.<ItemStationBinding>inflateInternal(inflater, R.layout.item_station, null, false, component);
    }

    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
        return (ItemStationBinding)ViewDataBinding.<ItemStationBinding>inflateInternal(inflater, R.layout.item_station, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from item_station instead of inflating a new one.
     */
    public static ItemStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemStationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStationBinding)bind(component, view, R.layout.item_station);
    }
}
