/*
 * Fills the payment binding from a view tree. The constructor maps the root into a 16-slot array
 * using the include table and the id table, casts the slots into the parent's fields, and adopts
 * the included toolbar binding as a child. State is a dirty-flag word guarded by this instance's
 * lock: bit 0x1 marks a toolbar change and bit 0x2 a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * the toolbar, so the two are invalidated, checked, observed and rebound together.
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

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Builds a table for 16 slots. Slot 1, the LinearLayout, holds an abs_toolbar include
        // whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"abs_toolbar"}, new int[]{2}, new int[]{R.layout.abs_toolbar});
        // The remaining ids take slots 3 to 15, after the root in slot 0 and the two include
        // slots. For example, R.id.btn_ads lands in slot 13, which the constructor passes as
        // btnAds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.smile_container, 5);
        sViewsWithIds.put(R.id.smile1, 6);
        sViewsWithIds.put(R.id.smile2, 7);
        sViewsWithIds.put(R.id.smile3, 8);
        sViewsWithIds.put(R.id.text5, 9);
        sViewsWithIds.put(R.id.btn_money, 10);
        sViewsWithIds.put(R.id.btn_restore, 11);
        sViewsWithIds.put(R.id.text3, 12);
        sViewsWithIds.put(R.id.btn_ads, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.btn_review, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This is slot 1, the parent of the toolbar include, which the parent class has no field for.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding the one observed field, with local id
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.miverex.awesomeradio.databinding.AbsToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The unnamed root and the include parent have their tags cleared once the array is built.
        // setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The toolbar is invalidated too, so both
                // rebind on the next pass.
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
        // This binding's own flags are checked first. With none set, a pending change inside the
        // toolbar still counts.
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
        // Passes the same owner on, so the included layout observes the same lifecycle as this
        // one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the toolbar, the only observed field. Any other id returns false and
            // schedules nothing.
            case 0 :
                return onChangeToolbar((com.miverex.awesomeradio.databinding.AbsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AbsToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1: from 0x2 after invalidateAll, the word becomes 0x3.
            // Returning true makes the base class request a rebind.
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
            // Flags are cleared before the toolbar runs. A change that arrives while the toolbar
            // binds sets a bit again, so it stays pending instead of being lost.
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
