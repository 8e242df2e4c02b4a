/*
 * Binding class for the item_default_selectable layout, holding its icon, line, next and title
 * views as final fields. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id. The shorter overloads fill in the default binding component, and the parent-less forms pass
 * a null root with attachToRoot false. bind wraps a view that was already inflated from the
 * layout. DataBindingUtil supplies the concrete subclass instance in each case.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverex.awesomeradio.R;

public abstract class ItemDefaultSelectableBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete binding with the views already looked up; _localFieldCount is the
   * number of observable fields tracked, and ItemDefaultSelectableBindingImpl passes 0.
   */
  protected ItemDefaultSelectableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView icon, View line, ImageView next, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.line = line;
    this.next = next;
    this.title = title;
  }

  @NonNull
  public static ItemDefaultSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDefaultSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params for the view.
    return DataBindingUtil.<ItemDefaultSelectableBinding>inflate(inflater, R.layout.item_default_selectable, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDefaultSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDefaultSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the layout_ attributes on the XML root are not applied until the caller
    // adds the view to a container.
    return DataBindingUtil.<ItemDefaultSelectableBinding>inflate(inflater, R.layout.item_default_selectable, null, false, bindingComponent);
  }

  public static ItemDefaultSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDefaultSelectableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from item_default_selectable; the layout id tells the binding system
    // which binding class to create for it.
    return (ItemDefaultSelectableBinding)bind(bindingComponent, view, R.layout.item_default_selectable);
  }
}
