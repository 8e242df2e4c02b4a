/*
 * Exposes the item_song_footer layout as two nested bindings rather than single views: content for
 * the included item_song layout and error for the included item_footer_error layout. Its inflate
 * and bind overloads follow the usual pattern: the forms without a component fetch
 * DataBindingUtil's default component and delegate to deprecated forms that pass
 * R.layout.item_song_footer to ViewDataBinding. A subclass builds both child bindings and passes
 * them to the protected constructor.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

public abstract class ItemSongFooterBinding extends ViewDataBinding {
    /**
     * content is a full ItemSongBinding, so callers reach the song row's views through it, for
     * example content.name.
     */
    @NonNull
    public final ItemSongBinding content;
    @NonNull
    public final ItemFooterErrorBinding error;

    protected ItemSongFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemSongBinding content, ItemFooterErrorBinding error) {
        // Here _localFieldCount counts observed child bindings; ItemSongFooterBindingImpl passes
        // 2, one per child.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.error = error;
    }

    @NonNull
    public static ItemSongFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemSongFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSongFooterBinding)ViewDataBinding.<ItemSongFooterBinding>inflateInternal(inflater, R.layout.item_song_footer, null, false, component);
    }

    @NonNull
    public static ItemSongFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static ItemSongFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
        return (ItemSongFooterBinding)ViewDataBinding.<ItemSongFooterBinding>inflateInternal(inflater, R.layout.item_song_footer, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from item_song_footer instead of inflating a new one.
     */
    public static ItemSongFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemSongFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSongFooterBinding)bind(component, view, R.layout.item_song_footer);
    }
}
