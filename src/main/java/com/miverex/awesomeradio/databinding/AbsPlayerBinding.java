/*
 * Gives typed access to the player controls of the abs_player layout: six image buttons, a
 * StreamTypeView and a ConstraintLayout. It also provides static helpers that inflate that layout
 * or wrap a hierarchy inflated from it. Overloads without a component use DataBindingUtil's
 * default component and forward to deprecated overloads that name the layout resource and cast
 * what ViewDataBinding returns.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.StreamTypeView;

public abstract class AbsPlayerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatImageButton favorite;

  @NonNull
  public final AppCompatImageButton next;

  @NonNull
  public final AppCompatImageButton play;

  @NonNull
  public final AppCompatImageButton playlist;

  @NonNull
  public final AppCompatImageButton previous;

  /**
   * A public field named root, separate from ViewDataBinding's getRoot. A constructor parameter or
   * local called root will hide it unless written as this.root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StreamTypeView type;

  /**
   * The parameter named root shadows the field of the same name, so the field is set through
   * this.root.
   */
  protected AbsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton close, AppCompatImageButton favorite, AppCompatImageButton next,
      AppCompatImageButton play, AppCompatImageButton playlist, AppCompatImageButton previous,
      ConstraintLayout root, StreamTypeView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.favorite = favorite;
    this.next = next;
    this.play = play;
    this.playlist = playlist;
    this.previous = previous;
    this.root = root;
    this.type = type;
  }

  public static AbsPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class ViewDataBinding.bind creates, which is
    // what makes the cast to AbsPlayerBinding hold.
    return (AbsPlayerBinding)bind(component, view, R.layout.abs_player);
  }

  @NonNull
  public static AbsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // With attachToRoot true, the hierarchy is added to root. A non-null root also supplies layout
    // parameters for its top view.
    return (AbsPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AbsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AbsPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abs_player, null, false, component);
  }
}
