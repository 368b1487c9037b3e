/*
 * Concrete ButtonBinding for a layout with no variables: invalidateAll marks one dirty bit and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view. A static table maps four view ids to binding indexes 1 through 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public final class ButtonWithIdsBinding extends ButtonBinding {
  /**
   * Static, so every instance shares one table, filled once when the class loads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  // View ids mapped to their binding indexes.
  static {
    sViewsWithIds.put(R.id.dividerView, 1);
    sViewsWithIds.put(2131362891, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(2131363011, 4);
  }

  public ButtonWithIdsBinding(DataBindingComponent bindingComponent, View root, Button button) {
    super(bindingComponent, root, button);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the whole flag word with 0x2 rather than adding a bit, so any earlier bits are
        // dropped; hasPendingBindings stays true until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only resets the flags, under the same lock invalidateAll uses; there is nothing to push
        // to views.
        mDirtyFlags = 0;
    }
  }
}
