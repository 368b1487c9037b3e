/*
 * Concrete SingleButtonBinding for a layout without variables. The dirty flags only record that a
 * rebind was requested, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public final class SingleButtonBindingImpl extends SingleButtonBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    // Four keys, among them R.id.titleText and R.id.subtitleText at slots 2 and 3, map to slots 1
    // to 4.
    VIEW_ID_MAP.put(2131362891, 1);
    VIEW_ID_MAP.put(R.id.titleText, 2);
    VIEW_ID_MAP.put(R.id.subtitleText, 3);
    VIEW_ID_MAP.put(2131362573, 4);
  }

  public long mDirtyFlags;

  public SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Button actionButton) {
    super(bindingComponent, root, actionButton);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings true until the next pass.
      mDirtyFlags = 2L;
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
    // Clearing the flags under the lock is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
