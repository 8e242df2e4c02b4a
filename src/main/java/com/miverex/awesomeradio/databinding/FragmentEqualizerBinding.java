/*
 * Typed binding for the equalizer fragment layout. It exposes three custom equalizer views and the
 * included toolbar's own binding, and offers inflate and bind factories. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_equalizer. The shorter forms supply the default
 * component, and when no parent is given they pass null with attachToRoot false.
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
import com.miverex.awesomeradio.ui.component.EqualizerAmplificationView;
import com.miverex.awesomeradio.ui.component.EqualizerBarsView;
import com.miverex.awesomeradio.ui.component.EqualizerGenreView;

public abstract class FragmentEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final EqualizerAmplificationView eqAmp;

  @NonNull
  public final EqualizerBarsView eqBars;

  @NonNull
  public final EqualizerGenreView eqGenre;

  /**
   * Nested binding of the included toolbar layout rather than a view, so the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final AbsToolbarBinding toolbar;

  /**
   * The subclass passes the count of observed local fields, which for this layout covers the
   * toolbar binding. It also passes each view already cast from its mapped array.
   */
  protected FragmentEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualizerAmplificationView eqAmp, EqualizerBarsView eqBars, EqualizerGenreView eqGenre,
      AbsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqAmp = eqAmp;
    this.eqBars = eqBars;
    this.eqGenre = eqGenre;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, null, false, component);
  }

  public static FragmentEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for fragment_equalizer when given a view that already holds that
    // layout's root.
    return (FragmentEqualizerBinding)bind(component, view, R.layout.fragment_equalizer);
  }
}
