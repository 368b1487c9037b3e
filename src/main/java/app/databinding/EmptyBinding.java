/*
 * Concrete binding with no views or variables. invalidateAll sets one dirty bit and requests a
 * rebind, hasPendingBindings reports whether that bit is still set, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EmptyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public long mDirtyFlags;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The caller supplies the local field count, but no method here reads observable fields, so
   * onFieldChange returns false.
   */
  public EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
        mDirtyFlags = 0;
    }
  }
}
