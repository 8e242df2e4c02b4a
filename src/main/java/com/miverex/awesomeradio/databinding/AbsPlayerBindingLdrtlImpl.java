/*
 * Data binding for a player layout with no variables or expressions. The static table tells
 * mapBindings which slot each view with an id goes to, and the constructor hands the found views
 * to the parent's fields. The dirty flag only tracks whether the first, empty binding pass has
 * run.
 */
package com.miverex.awesomeradio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miverex.awesomeradio.R;

/**
 * Binding for the right-to-left variant of abs_player (layout-ldrtl), the one whose root carries the
 * tag "layout-ldrtl/abs_player_0". It binds the same ids into the same slots as AbsPlayerBindingImpl.
 */
public class AbsPlayerBindingLdrtlImpl extends AbsPlayerBinding {

  /**
   * No included layouts, so mapBindings looks up views by id only.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.previous, 1);
    sViewsWithIds.put(R.id.play, 2);
    sViewsWithIds.put(R.id.next, 3);
    sViewsWithIds.put(R.id.favorite, 4);
    sViewsWithIds.put(R.id.playlist, 5);
    sViewsWithIds.put(R.id.type, 6);
    sViewsWithIds.put(R.id.close, 7);
  }

  /**
   * All bits are set, so the binding counts as pending before invalidateAll sets it to 1; only
   * executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  public AbsPlayerBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = root plus the seven id'd controls.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AbsPlayerBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field order (close, favorite, next, play, playlist, previous, root, type),
    // so slot numbers jump; each cast must match its slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.miverex.awesomeradio.ui.component.StreamTypeView) bindings[6]
        );
    // this.root is the field from slot 0; the bare root on the next line is the constructor
    // parameter.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding pending so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to dirtyFlags takes this object's lock, so invalidateAll, hasPendingBindings
    // and executeBindings see each other's writes from any thread.
    synchronized(this) {
        dirtyFlags = 1;
    }
    // requestRebind schedules executeBindings instead of running it now.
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
    // No variables are declared, so any id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
