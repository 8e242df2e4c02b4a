/*
 * Gives typed access to the list and title views of the abs_bottom_sheet_list layout, plus static
 * entry points that either inflate that layout or wrap a hierarchy already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to a deprecated overload. That overload names the layout resource, calls into ViewDataBinding
 * and casts the result to this type.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miverex.awesomeradio.R;

public abstract class AbsBottomSheetListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in views they have already located. The local field count goes straight to
   * ViewDataBinding, which sizes its array of field observers from it.
   */
  protected AbsBottomSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  public static AbsBottomSheetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsBottomSheetListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id given here, which is why the
    // cast to this type holds.
    return (AbsBottomSheetListBinding)bind(component, view, R.layout.abs_bottom_sheet_list);
  }

  @NonNull
  public static AbsBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return (AbsBottomSheetListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_bottom_sheet_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbsBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the hierarchy is inflated detached, and the layout parameters on the
    // layout's top element are not applied.
    return (AbsBottomSheetListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_bottom_sheet_list, null, false, component);
  }
}
