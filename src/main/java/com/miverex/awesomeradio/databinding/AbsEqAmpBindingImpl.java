/*
 * Finds the four id-tagged views of the equalizer amp layout, plus its root, with a single
 * mapBindings pass into a five-slot array, then passes them to the superclass by slot. A long
 * dirty flag under this object's lock tracks whether a rebind is pending. No values are applied,
 * so executeBindings merely resets the flag, and setVariable and onFieldChange have nothing to act
 * on.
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

public class AbsEqAmpBindingImpl extends AbsEqAmpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers for each id. For example, tvVolume gets 4, so the constructor reads it from
    // bindings[4].
    sViewsWithIds.put(R.id.ivEqCbAllBg, 1);
    sViewsWithIds.put(R.id.cbOut, 2);
    sViewsWithIds.put(R.id.cbIn, 3);
    sViewsWithIds.put(R.id.tvVolume, 4);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public AbsEqAmpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AbsEqAmpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is cbIn, cbOut, ivEqCbAllBg, tvVolume, which runs from slot 3 down to 1 and
    // then 4. Reordering these casts would put views in the wrong fields or fail the cast.
    super(bindingComponent, root, 0
        , (com.miverex.awesomeradio.ui.view.equalizer.CircleBarIn) bindings[3]
        , (com.miverex.awesomeradio.ui.view.equalizer.CircleBarOut) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
