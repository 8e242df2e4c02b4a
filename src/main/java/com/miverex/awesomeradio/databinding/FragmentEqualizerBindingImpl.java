/*
 * Concrete equalizer binding that owns the included toolbar binding as a child. mapBindings fills
 * five slots from both the include table and the id table. The constructor registers the toolbar
 * as contained, and after that invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the toolbar. Toolbar changes arrive through onFieldChange
 * as local field 0 and set bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.EqualizerAmplificationView;
import com.miverex.awesomeradio.ui.component.EqualizerBarsView;
import com.miverex.awesomeradio.ui.component.EqualizerGenreView;

public class FragmentEqualizerBindingImpl extends FragmentEqualizerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, the root LinearLayout, and its binding takes slot 1. The
        // three views with ids take slots 2 to 4, so a table size of 5 matches the array size in
        // the public constructor.
        sIncludes.setIncludes(0, new String[] {"abs_toolbar"}, new int[] {1}, new int[] {R.layout.abs_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eq_bars, 2);
        sViewsWithIds.put(R.id.eq_genre, 3);
        sViewsWithIds.put(R.id.eq_amp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, which
        // onFieldChange knows as id 0.
        super(bindingComponent, root, 1
            , (EqualizerAmplificationView) bindings[4]
            , (EqualizerBarsView) bindings[2]
            , (EqualizerGenreView) bindings[3]
            , (AbsToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained in this one, so executeBindings can drive it
        // through executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so one call refreshes both layouts.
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
        // A pending rebind in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 sets the toolbar bit and returns true. Any other id is ignored and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the toolbar runs its own bindings. A change
        // reported in the meantime sets a bit again and is not lost.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
