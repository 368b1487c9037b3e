/*
 * Binding for a layout with nothing to bind. Its only state is mDirtyFlags: invalidateAll sets it
 * to 1 before requesting a rebind, and executeBindings resets it to 0. hasPendingBindings is
 * therefore true from an invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public long mDirtyFlags;

  static {
    DEFAULT_VALUE = 0;
  }

  public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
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
    // No observable field is watched, so a field change never calls for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
