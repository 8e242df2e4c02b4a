/*
 * Fills the playlist binding from a view tree. A five-slot array is built from the include table
 * and the id table, its slots are cast into the parent's fields, and the included toolbar binding
 * is adopted as a child. A dirty-flag word, locked on this instance, uses bit 0x1 for a toolbar
 * change and bit 0x2 for a full invalidation. Invalidation, the pending check, the lifecycle owner
 * and execution are each applied here first and then to the toolbar, so the two rebind as one.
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

public class ActivityPlaylistBindingImpl extends ActivityPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the LinearLayout holding the abs_toolbar include, and slot
        // 2 is that include's binding. The ids refresh and list take slots 3 and 4, which is why
        // five slots are needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"abs_toolbar"}, new int[]{2}, new int[]{R.layout.abs_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the toolbar, at local id 0. bindings[4] becomes list and
        // bindings[3] becomes refresh, matching the id table.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout) bindings[3]
            , (com.miverex.awesomeradio.databinding.AbsToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and include-parent tags are cleared after mapping. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one, so its rebinds are run from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The toolbar gets its own invalidateAll before
                // the rebind is requested.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its observers follow this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.miverex.awesomeradio.databinding.AbsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbsToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which tells the base class to request
            // a rebind. Other field ids are ignored.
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
            // Cleared before the toolbar executes, so changes arriving during that call leave a
            // bit set and are picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
