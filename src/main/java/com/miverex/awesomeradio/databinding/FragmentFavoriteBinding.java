/*
 * Typed binding for the favorites fragment layout. It exposes the empty-state text, floating
 * action button, list, player view, swipe refresh container and the nested binding of the included
 * toolbar. The static inflate overloads resolve to inflateInternal with
 * R.layout.fragment_favorite. The short forms fill in the default component, and the parentless
 * form passes null with attachToRoot false. bind wraps a view that already carries that layout.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.PlayerView;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final CustomSwipeRefreshLayout refresh;

  /**
   * Nested binding of the included toolbar layout rather than a view. The subclass keeps it in
   * step with this binding for invalidation, lifecycle and execution.
   */
  @NonNull
  public final AbsToolbarBinding toolbar;

  /**
   * Parameters follow field order, and the subclass supplies each one from the bindings array it
   * mapped. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView empty, FloatingActionButton fab, RecyclerView list, PlayerView player,
      CustomSwipeRefreshLayout refresh, AbsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.fab = fab;
    this.list = list;
    this.player = player;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
  }

  public static FragmentFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view.
    return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
  }
}
