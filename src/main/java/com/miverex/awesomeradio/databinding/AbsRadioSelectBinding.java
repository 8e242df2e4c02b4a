/*
 * Abstract binding that DataBindingUtil resolves to a generated implementation. The inflate
 * overloads create the layout, and the bind overloads attach to one already inflated, both through
 * ViewDataBinding's lookup by layout id. The two view fields are set once in the constructor and
 * stay fixed for the binding's life.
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

/**
 * Binding for abs_radio_select, the outlined field RadioSelectLayout shows: the text input
 * layout (the root) and its read-only edit field.
 */
public abstract class AbsRadioSelectBinding extends ViewDataBinding {
    @NonNull
    public final FixedTextInputEditText edit;
    @NonNull
    public final TextInputLayout layout;

    /**
     * The subclass passes the views it found and the number of observed local fields, which is 0
     * for this layout.
     */
    protected AbsRadioSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FixedTextInputEditText edit,
            TextInputLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.layout = layout;
    }

    @NonNull
    public static AbsRadioSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default DataBindingComponent, which is null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static AbsRadioSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout parameters from one and is not attached; the
        // caller adds it to a view tree.
        return ViewDataBinding.<AbsRadioSelectBinding>inflateInternal(inflater, R.layout.abs_radio_select, null, false, component);
    }

    @NonNull
    public static AbsRadioSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent's layout parameters apply to the root, and attachToRoot decides whether the
        // root is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static AbsRadioSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbsRadioSelectBinding>inflateInternal(inflater, R.layout.abs_radio_select, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated abs_radio_select layout.
     */
    public static AbsRadioSelectBinding bind(@NonNull View view) {
        // Routes through the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static AbsRadioSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup by layout id returns the binding generated for
        // abs_radio_select.
        return (AbsRadioSelectBinding)bind(component, view, R.layout.abs_radio_select);
    }
}
