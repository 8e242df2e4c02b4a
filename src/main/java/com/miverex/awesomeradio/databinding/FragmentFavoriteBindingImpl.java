/*
 * Concrete favorites binding with an included toolbar inside the inner RelativeLayout. mapBindings
 * fills eight slots: the root, the inner layout, the toolbar binding, then the five views with
 * ids. The constructor casts these into the base fields, clears the tags on the two layouts it
 * keeps, registers the toolbar as contained and invalidates everything. After that, invalidation,
 * pending checks, the lifecycle owner and binding execution are all forwarded to the toolbar.
 * Toolbar changes come in as local field 0 and set bit 0x1.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.PlayerView;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 is the container that holds the include, and slot 2 receives the toolbar binding.
        // The ids then take slots 3 to 7, which makes 8 slots in all, matching the size used in
        // the public constructor.
        sIncludes.setIncludes(1, new String[] {"abs_toolbar"}, new int[] {2}, new int[] {R.layout.abs_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.player, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.empty, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Parent of the include. In this class it is used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the toolbar binding as the single observed local field, id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[7]
            , (FloatingActionButton) bindings[6]
            , (RecyclerView) bindings[4]
            , (PlayerView) bindings[5]
            , (CustomSwipeRefreshLayout) bindings[3]
            , (AbsToolbarBinding) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Comes last because it calls into the toolbar binding and queues a rebind, both of which
        // need the fields above already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit, and 0x1 stays reserved for toolbar changes, as the
                // mapping below records.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe lifecycle-aware data under the
        // same owner.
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
        // Only fieldId 0 marks the toolbar bit. Returning true tells the base class the change
        // matters, while other ids return false and are ignored.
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
        // The flags are cleared first, under the lock, so a toolbar change reported while its
        // bindings run sets a bit again.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
