/*
 * Concrete binding for item_station: it collects the layout's views into a 13-slot array by id,
 * passes twelve of them to ItemStationBinding and keeps slot 0, the top FrameLayout, as
 * mboundView0. The layout binds no variables, so the only state is a dirty-flag word that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears. Because the constructor
 * ends with invalidateAll, a new binding reports pending work until its first pass.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.ui.view.indicator.AVLoadingIndicatorView;

public class ItemStationBindingImpl extends ItemStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 12; slot 0 is kept for the root, which is why the array
        // needs 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.icon_container, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.avi, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.fm, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.drag, 9);
        sViewsWithIds.put(R.id.playlist, 10);
        sViewsWithIds.put(R.id.favorite, 11);
        sViewsWithIds.put(R.id.line, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemStationBinding's parameter order, not slot order, so each index
        // must be read from the static block: avi is slot 5, the RelativeLayout root slot 1, line
        // slot 12.
        super(bindingComponent, root, 0
            , (AVLoadingIndicatorView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[7]
            , (SimpleDraweeView) bindings[4]
            , (FrameLayout) bindings[3]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no variables or expressions are
            // bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
