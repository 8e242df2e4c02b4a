/*
 * Declares the playlist screen's binding type, with three public final fields set once in the
 * constructor: the list, its swipe-refresh wrapper and the included toolbar binding. The inflate
 * overloads inflate the playlist layout, and the bind overloads wrap a view that already holds it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.miverex.awesomeradio.R;

public abstract class ActivityPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSwipeRefreshLayout refresh;

  /**
   * This is the binding of the included toolbar, not a view, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final AbsToolbarBinding toolbar;

  protected ActivityPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, CustomSwipeRefreshLayout refresh, AbsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_playlist under root only when attachToRoot is true. Otherwise
    // root just supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist, null, false, component);
  }

  public static ActivityPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if present, and otherwise creates one for
    // the playlist layout. The cast relies on that layout id.
    return (ActivityPlaylistBinding)bind(component, view, R.layout.activity_playlist);
  }
}
