/*
 * Wraps the abs_eq_bars layout, exposing only its layoutEqs LinearLayout, and offers static
 * inflate and bind helpers. Overloads without a component fetch DataBindingUtil's default one and
 * forward to deprecated overloads that name the layout and call ViewDataBinding.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

public abstract class AbsEqBarsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutEqs;

  /**
   * Only one view is kept here. The layout's root is reachable through ViewDataBinding's getRoot,
   * not through a field of this class.
   */
  protected AbsEqBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutEqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEqs = layoutEqs;
  }

  public static AbsEqBarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsEqBarsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id given here, so the view
    // passed in must come from abs_eq_bars for the cast to this type to hold.
    return (AbsEqBarsBinding)bind(component, view, R.layout.abs_eq_bars);
  }

  @NonNull
  public static AbsEqBarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsEqBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsEqBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return (AbsEqBarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_bars, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbsEqBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AbsEqBarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_bars, null, false, component);
  }
}
