/*
 * Concrete ContainerBinding for a layout with no variables. The dirty-flag word only records that
 * a rebind was requested, and executeBindings just clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ContainerBindingImpl extends ContainerBinding {

  /**
   * Pairs keys with slot indices in a bindings array; R.id.titleText takes slot 2 of slots 1 to 3.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131363393, 1);
    VIEW_ID_MAP.put(R.id.titleText, 2);
    VIEW_ID_MAP.put(2131363094, 3);
  }

  public long mDirtyFlags;

  public ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks pending work, and this class uses 1 where the sibling Impl
      // classes use 2.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // With no expressions to evaluate, clearing the flags is the whole bind, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
