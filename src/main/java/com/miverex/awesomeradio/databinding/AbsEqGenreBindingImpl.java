/*
 * Builds the genre spinner binding by collecting the root RelativeLayout and the two id-tagged
 * views into a three-slot array in one mapBindings walk. A dirty flag guarded by this object's
 * monitor marks a pending rebind. invalidateAll sets it and schedules executeBindings, which has
 * no values to apply and only clears it.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

public class AbsEqGenreBindingImpl extends AbsEqGenreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivSpinner, 1);
    sViewsWithIds.put(R.id.tvSpinner, 2);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public AbsEqGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AbsEqGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the superclass order matches the slots: bindings[1] is ivSpinner and bindings[2] is
    // tvSpinner.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
      // Any id is reported as set, while the value itself is discarded.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Once this runs, hasPendingBindings returns false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
