/*
 * Concrete binding for the main fragment layout, which holds two included bindings side by side: a
 * toolbar and a search-text bar. mapBindings fills nine slots, with the root coordinator taking
 * slot 0. The constructor hands the views and both nested bindings to the base class, registers
 * both as contained and invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings then cover this binding and both children. onFieldChange
 * routes local field 0 to the search bar (bit 0x1) and field 1 to the toolbar (bit 0x2), with 0x4
 * meaning the whole binding.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.component.CustomFastScrollRecyclerView;
import com.miverex.awesomeradio.ui.component.PlayerView;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit in slot 1, the inner RelativeLayout. The arrays pair by position, so
        // abs_toolbar goes to slot 2 and abs_search_text to slot 3. The ids fill slots 4 to 8,
        // giving the 9 slots requested in the public constructor.
        sIncludes.setIncludes(1, new String[] {"abs_toolbar", "abs_search_text"}, new int[] {2, 3}, new int[] {R.layout.abs_toolbar, R.layout.abs_search_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.player, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.empty, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: the search-text binding as id 0 and the toolbar
        // as id 1. onFieldChange depends on those ids.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (FloatingActionButton) bindings[7]
            , (CustomFastScrollRecyclerView) bindings[5]
            , (PlayerView) bindings[6]
            , (CustomSwipeRefreshLayout) bindings[4]
            , (AbsSearchTextBinding) bindings[3]
            , (AbsToolbarBinding) bindings[2]
            );
        // The base class keeps the root as coordinator, so its tag is cleared through that field
        // rather than a local one.
        this.coordinator.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both nested bindings are registered as contained in this one. executeBindings later
        // drives each of them through executeBindingsOn.
        setContainedBinding(this.subToolbar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-binding bit here because 0x1 and 0x2 belong to the two
                // children. Both children are invalidated as well, so a single call refreshes all
                // three layouts.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        subToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child makes the whole binding report pending. The checks stop at
        // the first one that returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (subToolbar.hasPendingBindings()) {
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
        // Both included layouts get the same owner, so lifecycle-aware data in either one follows
        // this fragment's binding.
        this.subToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch keys off the local field id, not the binding type. If the field count or order
        // in the constructor changes, these cases must follow it.
        switch (localFieldId) {
            case 0 :
                return onChangeSubToolbar((AbsSearchTextBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((AbsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubToolbar(AbsSearchTextBinding SubToolbar, int fieldId) {
        // Only fieldId 0 marks the search-bar bit and returns true. Other ids are ignored.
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
    private boolean onChangeToolbar(AbsToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit, 0x2, and returns true. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The toolbar runs before the search bar. Because the flags were cleared first, a change
        // reported by either child during this pass sets a bit again and keeps the binding
        // pending.
        executeBindingsOn(toolbar);
        executeBindingsOn(subToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subToolbar
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
