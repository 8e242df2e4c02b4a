/*
 * Gives typed access to a single-choice row's icon, radio button, text and the row itself, and
 * produces the binding by inflating item_single_choose or by binding an inflated view.
 * Non-deprecated overloads add the default component and forward; the deprecated ones call into
 * ViewDataBinding with this layout id. The public root field is the same row view as the binding's
 * root.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

/**
 * Binding for item_single_choose, a bottom-sheet row: a radio button, or an icon and a text.
 * The row itself is the field root.
 */
public abstract class ItemSingleChooseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatRadioButton radio;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView text;

    /**
     * The row is taken as a LinearLayout named root, so the View parameter is named _root to keep
     * the two apart.
     */
    protected ItemSingleChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon,
            AppCompatRadioButton radio,
            LinearLayout root,
            AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.radio = radio;
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static ItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSingleChooseBinding>inflateInternal(inflater, R.layout.item_single_choose, null, false, component);
    }

    @NonNull
    public static ItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the row to it during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component reaches inflateInternal as an Object.
        return ViewDataBinding.<ItemSingleChooseBinding>inflateInternal(inflater, R.layout.item_single_choose, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated item_single_choose layout.
     */
    public static ItemSingleChooseBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemSingleChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding; the result is cast to this type.
        return (ItemSingleChooseBinding)bind(component, view, R.layout.item_single_choose);
    }
}
