/*
 * Exposes the image and text views of the abs_eq_genre layout, along with static helpers to
 * inflate it or to wrap a hierarchy inflated from it. Public overloads without a component take
 * DataBindingUtil's default component, which may be null. They delegate to deprecated overloads
 * that pass the layout resource to ViewDataBinding and cast the result.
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

public abstract class AbsEqGenreBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivSpinner;

  @NonNull
  public final AppCompatTextView tvSpinner;

  /**
   * Stores the views unchanged. The local field count is handed to ViewDataBinding to size its
   * list of observed fields.
   */
  protected AbsEqGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSpinner, AppCompatTextView tvSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpinner = ivSpinner;
    this.tvSpinner = tvSpinner;
  }

  public static AbsEqGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsEqGenreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AbsEqGenreBinding)bind(component, view, R.layout.abs_eq_genre);
  }

  @NonNull
  public static AbsEqGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsEqGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets that parent supply the layout parameters
    // of the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsEqGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return (AbsEqGenreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_genre, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbsEqGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AbsEqGenreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_eq_genre, null, false, component);
  }
}
