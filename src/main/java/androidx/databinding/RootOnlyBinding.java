package androidx.databinding;

import android.view.View;

/**
 * What the DataBinding compiler writes for a layout that declares no variable and binds no view of its own: only the
 * root's layout tag is cleared, and executeBindings only clears the dirty state.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
  public long mDirtyFlags = -1L;

  protected RootOnlyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    ((View) ViewDataBindings.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
    ViewDataBindings.setRootTag(this, root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
