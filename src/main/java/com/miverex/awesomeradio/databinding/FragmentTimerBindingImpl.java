/*
 * Binds the timer screen: a linear root with an included toolbar, a clock face, a circular timer
 * picker and a text view. The constructor fills a five-slot array from the inflated tree and
 * adopts the toolbar as a contained binding. Dirty bits live in one long under this object's lock,
 * and invalidation, pending checks and the lifecycle owner are all passed on to the toolbar.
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

public class FragmentTimerBindingImpl extends FragmentTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits directly under the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the parent slot holding the include; the toolbar's root lands in slot 1 and
        // is bound with the abs_toolbar layout.
        sIncludes.setIncludes(0, new String[] {"abs_toolbar"}, new int[] {1}, new int[] {R.layout.abs_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clock, 2);
        sViewsWithIds.put(R.id.timer_picker, 3);
        sViewsWithIds.put(R.id.timer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 covers slots 0 to 4: root, toolbar, clock, picker and timer text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which onFieldChange maps to the toolbar binding;
        // bindings[1] is passed as that toolbar.
        super(bindingComponent, root, 1
            , (com.miverex.awesomeradio.ui.view.timer.ClockFaceView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.miverex.awesomeradio.ui.view.timer.CircledTimerPicker) bindings[3]
            , (com.miverex.awesomeradio.databinding.AbsToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit invalidateAll sets, and 0x1 is left for toolbar changes; the
                // toolbar is invalidated only after the lock is released.
                mDirtyFlags = 0x2L;
        }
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
        // A pending toolbar rebind counts as pending here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AbsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbsToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets the 0x1 bit and returns true; any other id is ignored and reports
        // no change.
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
            // Cleared before the toolbar runs, so a change raised meanwhile sets a fresh bit and
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
