/*
 * Builds the footer row binding from a root LinearLayout holding two included layouts and keeps
 * its own dirty flags in step with those of the two child bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to content and error, so
 * callers only handle the outer binding. Changes reported by a child arrive in onFieldChange,
 * which sets one bit per child, 0x1 for content and 0x2 for error, while 0x4 marks a full
 * invalidation.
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

public class ItemSongFooterBindingImpl extends ItemSongFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the three array slots; setIncludes tells mapBindings that the
        // root at slot 0 includes item_song at slot 1 and item_footer_error at slot 2, so child
        // bindings are created there. No other view needs a field, hence sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_song", "item_footer_error"},
            new int[]{1, 2}, new int[]{R.layout.item_song, R.layout.item_footer_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSongFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSongFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives one observed slot per child, matching localFieldId 0 for content and 1 for
        // error in onFieldChange.
        super(bindingComponent, root, 2
            , (ItemSongBinding) bindings[1]
            , (ItemFooterErrorBinding) bindings[2]
            );
        // Registering each child makes a rebind it requests go through this binding, which then
        // runs the child in executeBindings.
        setContainedBinding(this.content);
        setContainedBinding(this.error);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are marked dirty before requestRebind, so the scheduled pass finds work in them
        // when it calls executeBindingsOn.
        content.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child has pending work; own flags are checked
        // first, then content, then error.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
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
        // Gives both children the same lifecycle owner as the outer binding.
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order content, error; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ItemSongBinding) object, fieldId);
            case 1 :
                return onChangeError((ItemFooterErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ItemSongBinding Content, int fieldId) {
        // Only fieldId 0 marks the binding dirty: a change reported by content ORs in 0x1 and
        // returns true, while any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ItemFooterErrorBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Own flags are cleared first, then each child runs its pending bindings, leaving none of
        // the three with pending work.
        executeBindingsOn(content);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
