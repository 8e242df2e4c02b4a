/*
 * Concrete binding for fragment_settings, built the same way as the other screen bindings that
 * hold a toolbar. mapBindings fills ten slots: the root LinearLayout goes in 0, the abs_toolbar
 * include in 1, and the eight views in sViewsWithIds in 2 to 9. The toolbar is local field 0 and
 * is kept in step through the invalidate, pending, lifecycle and execute calls. The screen itself
 * has no variables, so a rebind only clears flags and runs the toolbar.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miverex.awesomeradio.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits directly under the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Under slot 0, the include tagged abs_toolbar lands in slot 1 and is inflated from
        // R.layout.abs_toolbar, which is why bindings[1] is cast to AbsToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"abs_toolbar"}, new int[] {1}, new int[] {R.layout.abs_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_buffer, 2);
        sViewsWithIds.put(R.id.btn_theme, 3);
        sViewsWithIds.put(R.id.btn_launch, 4);
        sViewsWithIds.put(R.id.btn_snow, 5);
        sViewsWithIds.put(R.id.btn_feedback, 6);
        sViewsWithIds.put(R.id.btn_money, 7);
        sViewsWithIds.put(R.id.layout_font, 8);
        // Each slot number must match its index in the private constructor. For example,
        // btn_buffer is slot 2 and becomes btnBuffer through bindings[2].
        sViewsWithIds.put(R.id.edit_font, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the toolbar include and eight views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the toolbar binding at index 0.
        super(bindingComponent, root, 1
            , (com.miverex.awesomeradio.ui.component.RadioSelectLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.miverex.awesomeradio.ui.component.RadioSelectLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.miverex.awesomeradio.ui.component.RadioSelectLayout) bindings[5]
            , (com.miverex.awesomeradio.ui.component.RadioSelectLayout) bindings[3]
            , (com.miverex.awesomeradio.ui.component.FixedTextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.miverex.awesomeradio.databinding.AbsToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar's container, so the toolbar's rebind requests go
        // through here. It must run before invalidateAll, which already touches toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 marks a toolbar change. For example, a
                // toolbar change after construction gives 0x3, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass refresh the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar keeps this binding pending, because executeBindings
        // here is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0, the toolbar, is handled. Any other index reports no change.
                return onChangeToolbar((AbsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbsToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Setting 0x1 and returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is executed after this binding's flags are cleared, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
