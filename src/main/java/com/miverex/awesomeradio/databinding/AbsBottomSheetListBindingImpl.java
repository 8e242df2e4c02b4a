/*
 * Locates the views of the bottom sheet list layout once, at construction, and keeps a
 * pending-rebind flag guarded by this object's lock. The public constructor lets mapBindings fill
 * a three-slot array from the view tree, and the private one hands those slots to the superclass
 * fields. invalidateAll raises the flag and schedules a rebind, and executeBindings only clears
 * it.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

public class AbsBottomSheetListBindingImpl extends AbsBottomSheetListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for views found by id. Slot 0 holds the root layout, so title lands in 1 and list
   * in 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.list, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so the binding reads as pending even before the first invalidateAll. After that
   * it only moves between 1 and 0.
   */
  private long dirtyFlags = -1;

  public AbsBottomSheetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AbsBottomSheetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, list before title, which reverses their slots:
    // bindings[2] is the list and bindings[1] the title.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }
}
