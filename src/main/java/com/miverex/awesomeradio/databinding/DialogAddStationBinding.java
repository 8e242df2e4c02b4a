/*
 * Declares the add-station dialog's binding type, with four public final fields set once in the
 * constructor: two text input layouts and their two edit fields, for the stream and the title. The
 * inflate overloads inflate the dialog_add_station layout, and the bind overloads wrap a view that
 * already holds it. Overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads, which call inflateInternal or the base bind.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.FixedTextInputEditText;

public abstract class DialogAddStationBinding extends ViewDataBinding {
  @NonNull
  public final FixedTextInputEditText editStream;

  @NonNull
  public final FixedTextInputEditText editTitle;

  @NonNull
  public final TextInputLayout layoutStream;

  @NonNull
  public final TextInputLayout layoutTitle;

  /**
   * Fields are assigned in order from arguments the subclass has already cast. _localFieldCount
   * goes to the base class unchanged.
   */
  protected DialogAddStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedTextInputEditText editStream, FixedTextInputEditText editTitle,
      TextInputLayout layoutStream, TextInputLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editStream = editStream;
    this.editTitle = editTitle;
    this.layoutStream = layoutStream;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static DialogAddStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as the other overloads without a component do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_station, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_station, null, false, component);
  }

  public static DialogAddStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's existing binding when it has one, and otherwise creates one for
    // dialog_add_station. The cast relies on that layout id.
    return (DialogAddStationBinding)bind(component, view, R.layout.dialog_add_station);
  }
}
