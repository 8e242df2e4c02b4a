/*
 * Holds final references to six views of the item_song layout and offers static factories that
 * either inflate that layout or attach a binding to a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.item_song to ViewDataBinding. The abstract class only fixes the
 * fields, so a subclass has to find the views and hand them to the protected constructor.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverex.awesomeradio.R;

public abstract class ItemSongBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding keeps pointing at the
     * same views for its whole lifetime.
     */
    @NonNull
    public final TextView desc;
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatImageView more;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields;
     * ItemSongBindingImpl passes 0 because this layout observes nothing.
     */
    protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView desc, SimpleDraweeView icon, View line, AppCompatImageView more, TextView name,
            TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.icon = icon;
        this.line = line;
        this.more = more;
        this.name = name;
        this.time = time;
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and attachToRoot false, so the returned root gets no
        // layout params from a parent; use the three-argument overload when it will sit in a
        // ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSongBinding)ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, null, false, component);
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            @Nullable boolean attachToRoot, Object component) {
        return (ItemSongBinding)ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one; the layout id passed below selects
     * which binding class is built for it.
     */
    public static ItemSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemSongBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSongBinding)bind(component, view, R.layout.item_song);
    }
}
