package app.forms.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no views of its own; executeBindings only clears the dirty flags.
 */
@SuppressWarnings("all")
public final class NoViewBinding extends ViewDataBinding {
  public long dirtyFlags;

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   * @param localFieldCount  The number of observed local fields.
   */
  public NoViewBinding(Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount comes from the caller, but G returns false for every field id.
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0b10, so hasPendingBindings reports true until the next executeBindings.
      dirtyFlags = 0b10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
