/*
 * Holds typed references to the views of fragment_settings and to its included toolbar binding,
 * and offers the static ways to obtain one. Every inflate overload passes
 * R.layout.fragment_settings to ViewDataBinding.inflateInternal, and every bind overload looks up
 * the same layout id, so the data binding mapper picks the subclass. The fields are final and set
 * once, and the toolbar's views are reached through the nested binding.
 */
package com.miverex.awesomeradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.FixedTextInputEditText;
import com.miverex.awesomeradio.ui.component.RadioSelectLayout;

/**
 * Binding for fragment_settings: the toolbar, the selectors for buffer, theme, launch mode and
 * snow, the feedback and donation buttons, and the font field of the older settings screen.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RadioSelectLayout btnBuffer;
    @NonNull
    public final MaterialButton btnFeedback;
    @NonNull
    public final RadioSelectLayout btnLaunch;
    @NonNull
    public final MaterialButton btnMoney;
    @NonNull
    public final RadioSelectLayout btnSnow;
    @NonNull
    public final RadioSelectLayout btnTheme;
    @NonNull
    public final FixedTextInputEditText editFont;
    @NonNull
    public final TextInputLayout layoutFont;
    @NonNull
    public final AbsToolbarBinding toolbar;

    /**
     * The parameters arrive by position from the subclass. Four selectors share RadioSelectLayout
     * and two buttons share MaterialButton, so a swapped argument would compile yet wire a field
     * to the wrong control.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioSelectLayout btnBuffer,
            MaterialButton btnFeedback,
            RadioSelectLayout btnLaunch,
            MaterialButton btnMoney,
            RadioSelectLayout btnSnow,
            RadioSelectLayout btnTheme,
            FixedTextInputEditText editFont,
            TextInputLayout layoutFont,
            AbsToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuffer = btnBuffer;
        this.btnFeedback = btnFeedback;
        this.btnLaunch = btnLaunch;
        this.btnMoney = btnMoney;
        this.btnSnow = btnSnow;
        this.btnTheme = btnTheme;
        // The font field and its text layout are two separate references, each found by its own
        // id.
        this.editFont = editFont;
        this.layoutFont = layoutFont;
        // The nested toolbar binding becomes a child of this one in the subclass constructor.
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which stays null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is inflated without parent layout params and is not attached.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same default-component fallback as the one-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root, so root must then be non-null.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated fragment_settings layout.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Uses the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_settings.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
