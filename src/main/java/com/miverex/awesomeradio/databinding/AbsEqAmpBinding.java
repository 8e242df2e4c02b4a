/*
 * Holds typed references to the four views of the abs_eq_amp layout, two of them the app's own
 * CircleBarIn and CircleBarOut. It exposes static ways to obtain them, either by inflating that
 * layout or by wrapping a view inflated from it. The component-free overloads supply
 * DataBindingUtil's default component and forward to deprecated overloads, which pass the layout
 * resource to ViewDataBinding and cast the binding it returns.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.view.equalizer.CircleBarIn;
import com.miverex.awesomeradio.ui.view.equalizer.CircleBarOut;

public abstract class AbsEqAmpBinding extends ViewDataBinding {

  @NonNull
  public final CircleBarIn cbIn;

  @NonNull
  public final CircleBarOut cbOut;

  @NonNull
  public final AppCompatImageView ivEqCbAllBg;

  @NonNull
  public final AppCompatTextView tvVolume;

  /**
   * The four views arrive already found in the hierarchy and are stored unchanged; nothing here
   * checks them for null.
   */
  protected AbsEqAmpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBarIn cbIn, CircleBarOut cbOut, AppCompatImageView ivEqCbAllBg,
      AppCompatTextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIn = cbIn;
    this.cbOut = cbOut;
    this.ivEqCbAllBg = ivEqCbAllBg;
    this.tvVolume = tvVolume;
  }

  public static AbsEqAmpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsEqAmpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AbsEqAmpBinding)bind(component, view, R.layout.abs_eq_amp);
  }

  @NonNull
  public static AbsEqAmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsEqAmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsEqAmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // When attachToRoot is true, the new hierarchy is added to root. A non-null root also supplies
    // layout parameters for its top view even when not attaching.
    return (AbsEqAmpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_amp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbsEqAmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and false, so the result is not attached anywhere.
    return (AbsEqAmpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_amp, null, false, component);
  }
}
