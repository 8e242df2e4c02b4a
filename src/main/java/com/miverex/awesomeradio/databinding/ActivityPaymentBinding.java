/*
 * Declares the payment screen's binding type, with one public final field per view with an id in
 * the payment layout, plus the nested toolbar binding; all are set once in the constructor. The
 * static inflate overloads inflate the payment layout and return its binding, with or without a
 * parent group. The bind overloads wrap a view that already holds that layout. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one, so
 * every path ends in inflateInternal or the base bind with the same layout resource.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.miverex.awesomeradio.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAds;

  @NonNull
  public final MaterialButton btnMoney;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final MaterialButton btnReview;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView smile1;

  @NonNull
  public final LottieAnimationView smile2;

  @NonNull
  public final LottieAnimationView smile3;

  @NonNull
  public final FrameLayout smileContainer;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text5;

  /**
   * This is the binding of the included toolbar layout rather than a view, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final AbsToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array, in the same order as the fields.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAds, MaterialButton btnMoney, MaterialButton btnRestore,
      MaterialButton btnReview, LinearLayout container, LottieAnimationView smile1,
      LottieAnimationView smile2, LottieAnimationView smile3, FrameLayout smileContainer,
      AppCompatTextView text, AppCompatTextView text2, AppCompatTextView text3,
      AppCompatTextView text5, AbsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAds = btnAds;
    this.btnMoney = btnMoney;
    this.btnRestore = btnRestore;
    this.btnReview = btnReview;
    this.container = container;
    this.smile1 = smile1;
    this.smile2 = smile2;
    this.smile3 = smile3;
    this.smileContainer = smileContainer;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default component, as inflate(inflater) and bind(view) do.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view is detached and the caller
    // must place its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one, and otherwise builds one for
    // the payment layout. The cast holds because that layout's id is given.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
